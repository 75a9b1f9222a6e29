/*
 * Pagination state with a hand-built toString, for example PageInfo(hasNextPage=true,
 * endCursor=null) when no cursor is set.
 */
package app.graphql3

data class PageInfo(val hasNextPage: Boolean, val endCursor: String?) {
  override fun toString(): String = buildString {
    append("PageInfo(hasNextPage=")
    append(hasNextPage)
    append(", endCursor=")
    append(endCursor)
    append(')')
  }
}
