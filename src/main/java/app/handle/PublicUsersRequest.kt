/*
 * Looks up public profiles for a list of user ids in one GraphQL query and returns a NetflixResult
 * holding a map from user id to ProfileResult. fetchProfiles sends the query. A response is handed
 * to parseProfiles, which reads each item by its label and records either a Profile or a per-id
 * error code. A GraphQLException goes to failedProfiles, which turns the first server error, if
 * any, into one overall error.
 */
package app.handle

import app.artwork2.AuthenticatedUserTypeKeys
import app.artwork2.PublicUserTypeKeys
import app.artwork2.SuggestedHandleSuccessAdapter
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql.NgpPublicUsersQuery
import app.graphql.PublicUsersData
import app.graphql.SessionState2
import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

class PublicUsersRequest(
  private val userAgent: UserAgent,
  ids: List<String>
) {

  /**
   * distinct keeps the first occurrence of each id in its original order, so ["a", "b", "a"] is
   * sent as ["a", "b"].
   */
  private val request =
    NgpPublicUsersQuery(
      ids.distinct(),
    )

  suspend fun fetchProfiles(): NetflixResult<Map<String, ProfileResult>> {
    // Response must be defined outside the try block
    var response: GraphQLResponse<PublicUsersData>? = null
    try {
      response = userAgent.graphQLRepository.query(request)
      return parseProfiles(response.data?.publicUsers)
    } catch (e: GraphQLException) {
      return failedProfiles(e, response)
    }
  }

  private fun failedProfiles(
    e: GraphQLException,
    response: GraphQLResponse<PublicUsersData>?
  ) : NetflixResult<Map<String, ProfileResult>> {

    var errorMessage = e.localizedMessage
    // The default reason is -7. It only becomes -2001 when the first server error has the
    // size-limit reason.
    var reason = -7

    // Take the message and reason from the first server error, if any
    if (!response?.errors.isNullOrEmpty()) {
      // Only the first server error is read, and its message replaces the exception's message even
      // when that message is null.
      response?.errors?.get(0).apply {
        errorMessage = this?.message
        if (this?.extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
          reason = -2001
        }
      }
    }
    return NetflixResult.withError(reason, errorMessage)
  }

  companion object {
    private const val TAG = "nf_PublicUsersRequest"
    fun parseProfiles(response: List<SessionState2>?): NetflixResult<Map<String, ProfileResult>> {
      if (response == null) {
        // A missing list gives error -1. An empty list still succeeds, with an empty map.
        return NetflixResult.withError(-1, "Empty response from server")
      }

      // LinkedHashMap keeps the server's item order. A repeated key overwrites the earlier value
      // but keeps its first position.
      val results = LinkedHashMap<String, ProfileResult>()
      for (item in response) {
        val type = item.label
        val key: String
        val result: ProfileResult
        if (type == PublicUserTypeKeys.type.name) {
          // happy path!
          val primary = item.primary!!
          val fullHandle = primary.publicIdentity?.detail?.fullHandle
          if (fullHandle != null) {
            results[primary.id] =
              ProfileResult(profile = Profile(primary.id, fullHandle), error = null)
            continue // already added, skip addition at bottom
          } else {
            key = primary.id
            // A public user without a full handle gets -2003, the same code used for
            // suggested-handle items.
            result = ProfileResult(null, Error(-2003))
          }
        } else if (type == AuthenticatedUserTypeKeys.type.name) {
          val authenticatedUser = item.secondary!!
          // For this label the map key is the secondary's value rather than a user id field.
          key = authenticatedUser.value
          result = ProfileResult(null, Error(-2002))
        } else if (type == SuggestedHandleSuccessAdapter.type.name) {
          val suggestedHandleSuccess = item.tertiary!!
          key = suggestedHandleSuccess.userId
          result = ProfileResult(null, Error(-2003))
        } else {
          // Items with unknown labels are logged and left out, so the map can hold fewer entries
          // than the ids requested.
          Log.error(TAG, "Unknown type ${item.label} returned")
          continue
        }
        results[key] = result
      }

      return NetflixResult.withData(results)
    }
  }
}
