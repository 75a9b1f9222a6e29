/*
 * Holds one page of a connection: a total count, optional edges and paging info.
 */
package app.graphql3

data class Sections(
    val totalCount: Int,
    val edges: List<Edge5>?,
    val pageInfo: PageInfo2
)
