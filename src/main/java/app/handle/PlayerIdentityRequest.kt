/*
 * Builds UpiSetHandleMutation from param, sends it through the user agent's GraphQL repository and
 * turns the reply into a SetHandleRequest.Result. execute passes the reply's upiSetHandle to the
 * companion's toResult, which compares its typename with four holder type names. Success carries
 * the new handle, while moderation, unavailable and validation errors carry alert fields instead.
 * A GraphQLException from the call is logged and mapped to AUTH_ERROR, to GRAPHQL_ERROR when a
 * returned error has a given extension value, or to FAILED.
 */
package app.handle

import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import app.artwork2.UpiHandleModerationErrorHolder
import app.artwork2.UpiHandleUnavailableErrorHolder
import app.artwork2.UpiHandleValidationErrorHolder
import app.artwork2.UpiSetHandleSuccessHolder
import app.graphql.UpiSetHandle
import app.graphql.UpiSetHandleData
import app.graphql.UpiSetHandleMutation
import autohandle.SetHandleStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import com.unity3d.player.UnityPlayerActivity

/**
 * A wrapper around [UpiSetHandleMutation]
 */
class PlayerIdentityRequest(
    userAgent: AccountAgent,
    param: String
) {

    /**
     * This assignment compiles only because the AccountAgent argument is assignable to UserAgent.
     */
    val userAgent: UserAgent = userAgent
    /**
     * Built once per instance, so every execute call sends the same mutation.
     */
    val request = UpiSetHandleMutation(param)


    /**
     * Sends a GraphQL request and parses the response.
     *
     */
    suspend fun execute(): SetHandleRequest.Result {
        // Declared before the try so the catch block can read it; it remains null when mutate
        // throws.
        var response: GraphQLResponse<*>? = null
        try {
            response = userAgent.graphQLRepository.mutate(request)
            // Only GraphQLException is caught below; a response without data gives UNKNOWN_RESPONSE.
            return toResult((response.data as? UpiSetHandleData)?.upiSetHandle)
        } catch (e: GraphQLException) {
            val errorMessage = UnityPlayerActivity.adjustValue("2F00020D020E221D110B001908010F47") + e.localizedMessage
            Log.error(TAG, errorMessage)
            // AuthException is tested first, so it wins over any error extension match.
            val autoHandleStatus = when {
                e is AuthException -> SetHandleStatus.AUTH_ERROR
                // Looks for a specific error code in the extensions of the returned errors
                response?.errors?.any {
                    // Uses the same extension key and value as the pool check in
                    // FetchHandleRequest, but maps a match to GRAPHQL_ERROR here.
                    it.extensions?.get(UnityPlayerActivity.adjustValue("0B021F0E1C351E1517")) ==
                        UnityPlayerActivity.adjustValue("3B3E2C372F282B24302235")
                } == true -> SetHandleStatus.GRAPHQL_ERROR

                else -> SetHandleStatus.FAILED
            }
            // Failures carry neither a handle nor alert fields.
            return SetHandleRequest.Result(autoHandleStatus, null, null)
        }
    }

    companion object {
        private val TAG: String
            get() = UnityPlayerActivity.adjustValue("001632320B152F041C0A1C08330B101200011A")

        /**
         * Converts the given UpiSetHandle into a [SetHandleRequest.Result].
         */

        fun toResult(upiSetHandle: UpiSetHandle?): SetHandleRequest.Result {
            // The first matching holder type name wins; a null upiSetHandle gives a null typename.
            return when (upiSetHandle?.typename) {
                UpiSetHandleSuccessHolder.type.name -> SetHandleRequest.Result(
                    SetHandleStatus.SUCCESS,
                    upiSetHandle?.onUPISetHandleSuccess?.handle,
                    null
                )


                // Error results leave the handle null and pass the alert fields, which may
                // themselves be null.
                UpiHandleModerationErrorHolder.type.name -> SetHandleRequest.Result(
                    SetHandleStatus.MODERATION_ERROR,
                    null,
                    upiSetHandle?.onUPIHandleModerationError?.alert?.alertFields
                )

                UpiHandleUnavailableErrorHolder.type.name -> SetHandleRequest.Result(
                    SetHandleStatus.UNAVAILABLE,
                    null,
                    upiSetHandle?.onUPIHandleUnavailableError?.alert?.alertFields
                )
                UpiHandleValidationErrorHolder.type.name -> SetHandleRequest.Result(
                    SetHandleStatus.VALIDATION_ERROR,
                    null,
                    upiSetHandle?.onUPIHandleValidationError?.alert?.alertFields
                )

                else -> {
                    // Unrecognized typenames are logged, and a null one is appended as the text
                    // null.
                    val errorMessage = UnityPlayerActivity.adjustValue("3B1E060F01160945061700080F0F0C025F52") + upiSetHandle?.typename
                    Log.error(TAG, errorMessage)
                    SetHandleRequest.Result(SetHandleStatus.UNKNOWN_RESPONSE, null, null)
                }
            }
        }

    }


}
