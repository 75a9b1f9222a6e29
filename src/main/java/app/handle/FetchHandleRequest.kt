/*
 * Sends FetchHandleMutation through the user agent's GraphQL repository, tagged with handleId, and
 * turns the reply into a HandleResult. execute hands the reply's login data to the companion's
 * toResult, which picks a FetchStatus by comparing the Composite's title with three holder type
 * names. An exception from the call or the data cast is logged and mapped to AUTH_ERROR, to
 * POOL_EXHAUSTED when a returned error carries a given extension value, or to FAILED.
 */
package app.handle

import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import app.artwork2.FetchHandleErrorHolder
import app.artwork2.FetchHandleSuccessHolder
import app.artwork2.PoolExhaustedErrorHolder
import app.graphql.Composite
import app.graphql.FetchHandleMutation
import app.graphql.NgpLoginResult
import autohandle.FetchStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity

/**
 * A wrapper around [FetchHandleMutation]
 */
class FetchHandleRequest(
    val userAgent: UserAgent,
    val preferOnly: Boolean,
    val handleId: String
) {

    /**
     * Sends a GraphQL request and parses the response.
     */
    suspend fun execute(): HandleResult {
        // Declared before the try so the catch block can read errors from a reply whose data cast
        // failed; it stays null if mutate itself throws.
        var response: GraphQLResponse<*>? = null
        try {
            val request = FetchHandleMutation(preferOnly)
            response = userAgent.graphQLRepository.mutate(
                mutation = request,
                handleUniqueId = handleId
            )
            // Hard cast: missing or differently typed data throws here and is handled by the catch
            // below, with response already set.
            return toResult((response.data as NgpLoginResult).ngpLoginData)
        } catch (e: Exception) {
            Log.error(TAG, UnityPlayerActivity.adjustValue("2B080E041E150E0A1C4E") + e.localizedMessage)
            val status: FetchStatus
            // This default text survives only in the else branch; the other two branches replace
            // it.
            var description: String? = UnityPlayerActivity.adjustValue("3D151F170B132E0B060B020300022415171D1C")
            when {
                e is AuthException -> {
                    status = FetchStatus.AUTH_ERROR
                    description = UnityPlayerActivity.adjustValue("2015191601130C20001C1F1F")
                }

                // Looks for a specific error code in the extensions of the returned errors
                response?.errors?.any {
                    // Comparing with == true makes a null response or a null errors list count as
                    // no match.
                    it.extensions?.get(UnityPlayerActivity.adjustValue("0B021F0E1C351E1517")) ==
                        UnityPlayerActivity.adjustValue("3B3E2C372F282B24302235")
                } == true -> {
                    status = FetchStatus.POOL_EXHAUSTED
                    description = UnityPlayerActivity.adjustValue("201F200E1C0434101509151E15260009011E0B0328131C0E15")
                }

                else -> {
                    status = FetchStatus.FAILED
                }
            }

            // Every failure path returns no handle and a retryMs of 0.
            return HandleResult(status = status, retryMs = 0, errorDescription = description)

        }
    }

    companion object {
        private val TAG: String
            get() = UnityPlayerActivity.adjustValue("001632080A0409111B1A0932320B152F041C0A1C08330B101200011A")

        /**
         * Branches are tried in order, and the first holder type name equal to the title wins.
         */
        fun toResult(composite: Composite?): HandleResult = when (composite?.title) {
            // A missing nextAvailableAfterMillis becomes 0, the same retryMs used on failure.
            FetchHandleSuccessHolder.type.name -> HandleResult(
                status = FetchStatus.SUCCESS,
                handle = composite?.primary?.handle,
                retryMs = composite?.primary?.nextAvailableAfterMillis ?: 0
            )

            PoolExhaustedErrorHolder.type.name -> HandleResult(
                status = FetchStatus.POOL_EXHAUSTED,
                errorDescription = composite?.secondary?.message
            )

            FetchHandleErrorHolder.type.name -> HandleResult(
                status = FetchStatus.FETCH_ERROR,
                errorDescription = composite?.tertiary?.message
            )

            else -> {
                val errorMessage = UnityPlayerActivity.adjustValue("3B1E060F01160945061700080F0F0C025F52") + composite?.title
                Log.error(TAG, errorMessage)
                HandleResult(status = FetchStatus.UNKNOWN_RESPONSE)
            }

        }
    }
}
