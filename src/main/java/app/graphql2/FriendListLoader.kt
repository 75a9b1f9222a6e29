/*
 * Loads a list of privacy settings with a single query through the GraphQL repository and wraps it
 * as a success or an error result. On failure it returns -1 when the settings path is absent, -7
 * for a GraphQL exception, or -2001 when the first server error carries a matching extension
 * value.
 */
package app.graphql2

import app.graphql.DataWrapper
import app.graphql.NoVariablesQuery
import app.graphql.Setting
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.apollographql.apollo3.exception.ApolloException as GraphQLException

internal class FriendListLoader(val repository: GraphQLRepository) {

  val friendsRequest = NoVariablesQuery()

  suspend fun loadFriends(): NetflixResult<List<Setting?>> {
    var response: GraphQLResponse<*>? = null
    try {
      response = repository.query(friendsRequest)

      // Any null step from the cast through settings falls to the -1 error. An empty settings list
      // still counts as data.
      return (response.data as? DataWrapper)?.data?.privacySettings?.settings?.let {
        NetflixResult.withData(
          it
        )
      } ?: NetflixResult.withError(-1, UnityPlayerActivity.adjustValue("2B1D1D1517411500011E1F03120B4101171D03501E041C170217"))
    } catch (e: GraphQLException) {
      var errorCode = -7
      var errorMessage = e.localizedMessage

      // The response stays null when query itself throws, so -7 and the exception message remain.
      // Otherwise the first server error sets the message and may set the code.
      if (response != null) {
        val errors = response.errors
        if (errors != null && !errors.isEmpty()) {
          val extensions = errors[0].extensions
          if (extensions?.get(UnityPlayerActivity.adjustValue("1C150C12010F")) ==
            UnityPlayerActivity.adjustValue("273E3D343A3E223D312B3529242A3E342C282B2F2128232833")
          ) {
            errorCode = -2001
          }

          errorMessage = errors[0].message
        }
      }

      return NetflixResult.withError(errorCode, errorMessage)
    }

  }
}
