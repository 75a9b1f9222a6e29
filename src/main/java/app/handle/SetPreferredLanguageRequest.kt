/*
 * Saves a preferred game language with a GraphQL mutation and returns either the stored language
 * or an error code. execute needs a current profile (otherwise -3), sends the mutation and passes
 * the result to toResult. toResult maps the typename: success gives the language, a save error
 * gives -1, an invalid language gives -2004, and anything else gives -1 with a generic message.
 */
package app.handle

import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.artwork2.InvalidPreferredLanguageErrorHolder
import app.artwork2.SavePreferredLanguageErrorHolder
import app.artwork2.SavePreferredLanguageSuccessHolder
import app.graphql.PlayerSavePreferredLanguageData
import app.graphql.PreferredLanguageResult
import app.graphql.SavePreferredLanguageMutation
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent

/**
 * A wrapper around [SavePreferredLanguageMutation]
 */

class SetPreferredLanguageRequest(
    userAgent: UserAgent,
    preferredLanguage: String
) {

    val userAgent: UserAgent = userAgent
    /**
     * The mutation is built once with the language given at construction.
     */
    val request = SavePreferredLanguageMutation(preferredLanguage)

    /**
     * Sends a GraphQL request and parses the response.
     */

    suspend fun execute(): NetflixResult<String> {
        try {
            if (userAgent.currentProfile == null) {
                return NetflixResult.withError(-3)
            }
            val response = userAgent.graphQLRepository.mutate(request)
            // The safe cast yields null when data is missing or of another type, and toResult then
            // reaches its else branch.
            return toResult((response.data as? PlayerSavePreferredLanguageData)?.savePreferredLanguage)
        } catch (e: GraphQLException) {
            val errorMessage = "Failed to save language preference"
            // Same mapping as the reset request: -7 for AuthException, -1 for any other GraphQL
            // exception.
            val errorCode = when {
                e is AuthException -> -7
                else -> -1
            }

            Log.errorFormatThrowable(TAG, e, errorMessage)
            return NetflixResult.withError(errorCode, e.localizedMessage)
        }
    }

    companion object {
        private const val TAG = "nf_SetPreferredLanguageRequest"

        /**
         * Converts the given result into a [NetflixResult].
         */
        fun toResult(result: PreferredLanguageResult?): NetflixResult<String> {
            return when (result?.typename) {

                SavePreferredLanguageSuccessHolder.type.name -> {
                    NetflixResult.withData(result?.successResult!!.preferredLanguageForGame)
                }

                SavePreferredLanguageErrorHolder.type.name -> {
                    // A missing description makes the error carry a null message.
                    val errorMessage = result?.saveError?.description ?: null
                    NetflixResult.withError(-1, errorMessage)
                }

                InvalidPreferredLanguageErrorHolder.type.name -> {
                    val errorMessage = result?.invalidError?.description ?: null
                    // -2004 lets callers tell a rejected language apart from the generic -1 save
                    // failure.
                    NetflixResult.withError(-2004, errorMessage)
                }
                else -> {
                    // The typename is only logged. The caller receives the fixed parse-failure
                    // message.
                    val error = "Unknown type ${result?.typename ?: null} returned"
                    Log.error(TAG, error)
                    NetflixResult.withError(-1, "Couldn't parse response from server")
                }
            }

        }

    }
}
