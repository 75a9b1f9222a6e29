/*
 * Sends a sign-in mutation through the GraphQL repository and turns the reply into an AuthResult2
 * holding account data and a status. signIn hands the reply's data to handleResult, and any
 * exception goes to handleError. handleResult picks a branch by the payload's label. The first
 * label builds account data with OK status. The second maps the failure through StatusMapper and
 * logs it. Any other label, or a matched label without its payload, falls through to
 * handleError(null). Every failure path logs a SignedInFailedWithErrors event with AuthType.sso
 * before returning a result with null data.
 */
package app.login

import app.login.ProfileFetchContinuation.decode
import accountdata.AccountRefreshData
import app.artwork.GraphQLArtworkRepository
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import app.graphql.ProfileImageQuery
import app.graphql.SingleDataWrapper
import app.telemetry.ClEventSink
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

class SignInHandler internal constructor(
    str: String,
    signingToken: String?,
    repository: GraphQLArtworkRepository,
    val eventLogger: ClEventSink
) {

    /**
     * Only the GraphQLRepository type is exposed, so callers see just that interface of the
     * artwork repository passed in.
     */
    val repository: GraphQLRepository = repository

    val api = ProfileImageQuery(str, signingToken)

    suspend fun signIn(): AuthResult2 = try {
        val response = repository.mutate(api, null, null, true)
        // If data is null or of another type, the cast throws. The catch below then sends it to
        // handleError, which gives ENGINE status because it is not a network exception.
        handleResult(response.data as SingleDataWrapper)
    } catch (sin: Exception) {
        handleError(sin)
    }

    fun handleResult(response: SingleDataWrapper): AuthResult2 {
        val network = response.data
        // The success and failure names are those that the adapter selects each branch on.
        when (network?.label) {
            UnityPlayerActivity.adjustValue("20373D323D2E2B0A15071E3E140D02021601") -> {
                val primary = network!!.primary
                // A matched success label with a null primary skips this return and ends in
                // handleError(null).
                if (primary != null) {
                    val sso = primary.account.accountFields
                    // Account data is built from the owner guid and the profiles in the returned
                    // account fields.
                    val acctData = AccountRefreshData(sso.ownerGuid, sso.profiles)
                    Log.debug(UnityPlayerActivity.adjustValue("").decode(), buildString {
                        append(UnityPlayerActivity.adjustValue("").decode())
                        append(acctData)
                    })
                    return AuthResult2(acctData, StatusConstants.OK)
                }
            }

            UnityPlayerActivity.adjustValue("20373D323D2E2B0A15071E2B00070D121717") -> {
                val secondary = network?.secondary
                if (secondary != null) {
                    // Maps the failure type by its enum ordinal. The extra text, when present,
                    // becomes the status message and marks the status failed.
                    val status = StatusMapper.statusFromType(secondary.target, secondary.extra)

                    Log.error(UnityPlayerActivity.adjustValue("").decode(), buildString {
                        append(UnityPlayerActivity.adjustValue("").decode())
                        append(secondary.target.rawValue)
                        append(UnityPlayerActivity.adjustValue("").decode())
                        append(status)
                    })
                    // The event records the failure type's name and the numeric value of the
                    // mapped status code.
                    val errors = SignedInFailedWithErrors(
                        ErrorDetails(
                            secondary.target.name,
                            status.statusCode.value.toString(),
                            null,
                            null,
                            null
                        ),
                        AuthType.sso
                    )
                    Logger.INSTANCE.logEvent(errors)
                    return AuthResult2(null, status)
                }
            }

            else -> {
                // An unrecognised or null label is only logged here. Control then reaches the
                // handleError(null) call below.
                Log.error(UnityPlayerActivity.adjustValue("").decode(), buildString {
                    append(UnityPlayerActivity.adjustValue("").decode())
                    append(network?.label)
                })
            }
        }

        // Reached when no branch returned, so the result is ENGINE status with null account data.
        return handleError(null)
    }

    fun handleError(e: Exception?): AuthResult2 {
        Log.errorFormat(
            UnityPlayerActivity.adjustValue("").decode(),
            e?.localizedMessage ?: UnityPlayerActivity.adjustValue(""),
            e
        )
        // Only an ApolloNetworkException (imported as AuthException) gives StatusCode.d. Any other
        // exception, or null, gives StatusConstants.ENGINE.
        var status = if (e is AuthException) {
            ErrorStatus(StatusCode.d)
        } else {
            StatusConstants.ENGINE
        }

        // Without an exception, the message falls back to the status code's name and the stack
        // trace is null.
        val errors = SignedInFailedWithErrors(
            ErrorDetails(
                e?.message ?: status.statusCode.name,
                status.statusCode.value.toString(),
                null,
                e?.stackTraceToString(),
                null
            ),
            AuthType.sso
        )
        Logger.INSTANCE.logEvent(errors)

        return AuthResult2(null, status)
    }
}
