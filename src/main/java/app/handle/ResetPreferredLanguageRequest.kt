/*
 * Resets the current profile's preferred game language with a GraphQL mutation and returns either
 * the resulting language or an error code. resetLanguage fails with -3 before sending anything
 * when there is no current profile. Otherwise the mutation result goes to parseResponse, which
 * chooses the outcome by __typename.
 */
package app.handle

import app.artwork2.EntryPageAdapter
import app.artwork2.ResetPreferredLanguageErrorHolder
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql.PlayerResetPreferredLanguageResult
import app.graphql.ResetPreferredLanguageOperation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

class ResetPreferredLanguageRequest(
  private val userAgent: UserAgent,
) {

  private val request =
    ResetPreferredLanguageOperation()

  companion object {
    private const val TAG = "nf_SetPreferredLanguageRequest"

    fun parseResponse(
      response: PlayerResetPreferredLanguageResult?
    ): NetflixResult<String> {
      // A null response gives a null type and falls to the else branch.
      return when (val type = response?.__typename) {
        EntryPageAdapter.type.name ->
          NetflixResult.withData(response!!.onSuccess!!.preferredLanguageForGame)

        ResetPreferredLanguageErrorHolder.type.name ->
          NetflixResult.withError(-1, response?.onError?.description)

        else -> {
          Log.error(TAG, "Unknown type $type returned")
          NetflixResult.withError(-1, "Couldn't parse response from server")
        }
      }
    }
  }

  suspend fun resetLanguage(): NetflixResult<String> {
    try {
      val currentProfile = userAgent.currentProfile

      if(currentProfile == null) {
        // No mutation is sent in this case.
        return NetflixResult.withError(-3)
      }

      val response = userAgent.graphQLRepository.mutate(request)
      return parseResponse(response.data?.resetPreferredLanguage)
    } catch (e: GraphQLException) {
      // An AuthException maps to -7 and any other GraphQL failure to -1. The exception's message
      // is returned after it is logged.
      val errorType = if (e is AuthException) -7 else -1
      Log.errorFormatThrowable(TAG, e, "Failed to reset language preference")
      return NetflixResult.withError(errorType, e.localizedMessage)
    }
  }

}
