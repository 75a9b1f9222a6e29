/*
 * Holds a fragment result for one connection page: total count, optional edges and page info.
 */
package app.graphql3

import com.apollographql.apollo3.api.Fragment

data class EntityConnection(
    val totalCount: Int,
    val edges: List<Edge4>?,
    val pageInfo: PageInfo3
) : Fragment.Data {
  override fun toString(): String = "PinotEntityConnection(totalCount=$totalCount, edges=$edges, pageInfo=$pageInfo)"
}
