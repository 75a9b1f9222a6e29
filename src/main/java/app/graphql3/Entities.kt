/*
 * Holds a total count, an optional list of Edge3 items and page info, with value equality over all
 * three fields.
 */
package app.graphql3

class Entities(val totalCount: Int, val edges: List<Edge3>?, val pageInfo: PageInfo3) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Entities) return false
    if (totalCount != other.totalCount) return false
    if (edges != other.edges) return false
    if (pageInfo != other.pageInfo) return false
    return true
  }

  override fun hashCode(): Int {
    var result = totalCount.hashCode()
    // A null edges list adds 0, while an empty list adds its own hash of 1, so the two hash
    // differently and are also unequal.
    result = 31 * result + (edges?.hashCode() ?: 0)
    result = 31 * result + pageInfo.hashCode()
    return result
  }

  override fun toString(): String =
      "Entities(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
}
