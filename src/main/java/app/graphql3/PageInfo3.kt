/*
 * Records paging state: whether another page follows and the nullable cursor where this page ends;
 * equality and hashing cover both fields.
 */
package app.graphql3

data class PageInfo3(
  val hasNextPage: Boolean,
  val endCursor: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageInfo3) return false
    if (hasNextPage != other.hasNextPage) return false
    if (endCursor != other.endCursor) return false
    return true
  }

  override fun hashCode(): Int {
    // With hasNextPage true (hash 1231) and endCursor null, the result is 1231 * 31 + 0 = 38161.
    var `result` = hasNextPage.hashCode()
    `result` = 31 * `result` + (endCursor?.hashCode() ?: 0)
    return `result`
  }

  override fun toString(): String = buildString {
    append("PageInfo(")
    append("hasNextPage=")
    append(hasNextPage)
    append(", ")
    append("endCursor=")
    append(endCursor)
    append(')')
  }
}
