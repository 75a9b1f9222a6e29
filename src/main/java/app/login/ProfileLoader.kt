/*
 * Switches the active profile through a GraphQL mutation and turns the reply into an AuthResult.
 * The mutation is built once at construction from the profile id, the pin and the gameplay session
 * id. loadProfile sends it, then mapResponse reads the reply's type name to choose the success,
 * failure or fallback path. Every failure path, including exceptions from the call, ends in
 * toFailure, which records an ErrorOccurred analytics event before building a result without
 * credentials.
 */
package app.login

import com.unity3d.player.UnityPlayerActivity
import app.artwork.GraphQLArtworkRepository
import app.artwork2.ProfileSwitchErrorCode
import app.artwork2.ProfileSwitchFailureHolder
import app.artwork2.TitleAdapter
import app.graphql.NgpProfileSwitchData
import app.graphql.ProfileSwitchMutation
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import app.login.ProfileFetchContinuation.decode
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import platform.activity.BaseStatus
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

class ProfileLoader internal constructor(
    repository: GraphQLArtworkRepository,
    private val profileId: String,
    pin: String?
) {
    private val repository: GraphQLRepository = repository

    /**
     * Built once, so each loadProfile call resends the same pin and the session id read at
     * construction; a null pin is sent as an empty string.
     */
    private val request = ProfileSwitchMutation(
        profileId,
        pin ?: "",
        NetflixPlatformProvider.getGamePlaySessionId()
    )

    suspend fun loadProfile(): AuthResult {
        return try {
            val response = repository.mutate(
                request,
                profileId = profileId,
                isProfileSwitch = true,
            )
            val mutationData = response.data as NgpProfileSwitchData
            return mapResponse(mutationData)
        } catch (e: Exception) {
            val statusCode = StatusCode.i1
            e.printStackTrace()
            Log.error("".decode(), Unit.toString())
            val errorStatus = ErrorStatus(
                if (e is AuthException) {
                    StatusCode.v0
                } else {
                    statusCode
                }
            )
            toFailure(errorStatus)
        }
    }

    companion object {
        private fun mapResponse(data: NgpProfileSwitchData): AuthResult {
            val typename = data.ngpProfileSwitch?.__typename
            // Success needs a non-null success payload, subject and non-empty token; a success
            // payload without a usable token yields missingToken, while a null success payload
            // drops to the general failure at the end.
            if (typename == TitleAdapter.type.name) {
                val authenticatedUser = data.ngpProfileSwitch!!.onNGPProfileSwitchSuccess
                if (authenticatedUser != null) {
                    val authToken = authenticatedUser.subject
                    if (authToken != null) {
                        val token = authToken.token
                        if (token != null && token.length > 0) {
                            // Credentials are owner id, token and detail id, the last becoming an
                            // empty string when detail or its id is null.
                            return AuthResult(
                                StatusConstants.success,
                                GamerCredentials(
                                    authenticatedUser.owner.id,
                                    token,
                                    authenticatedUser.detail?.id.orEmpty()
                                )
                            )
                        }
                    }
                    val failure = StatusConstants.missingToken
                    val message = "".decode() + failure
                    Log.error("".decode(), message)
                    return toFailure(failure)
                }
            } else if (typename == UnityPlayerActivity.adjustValue("20373D311C0E010C1E0B231A081A020F2313071C18130B")) {
                // The failure name is the one that the adapter selects the failure on.
                val switchFailure = data.ngpProfileSwitch!!.onNGPProfileSwitchFailure
                // The failure kind and payload go to ProfileSwitchErrorMapper; a null failure
                // payload falls through to the general failure below.
                if (switchFailure != null) {
                    val message = "".decode() + switchFailure.kind + "".decode() +
                        ProfileSwitchFailureHolder.type.name
                    Log.error("".decode(), message)
                    return toFailure(
                        ProfileSwitchErrorMapper.toStatus(switchFailure.kind, switchFailure.payload)
                    )
                }
            }
            // Reached for an unknown or null type name, or for a matched type whose payload is
            // null.
            Log.error("".decode(), "".decode() + data.ngpProfileSwitch?.__typename)
            return toFailure(
                ProfileSwitchErrorMapper.toStatus(ProfileSwitchErrorCode.GENERAL_FAILURE, null)
            )
        }

        /**
         * Records the status code's value and name with the session id read now, then returns a
         * result with a null profile, keeping the message only when the status reports isFailed.
         */
        private fun toFailure(errorStatus: BaseStatus): AuthResult {
            val status = errorStatus.statusCode
            Logger.INSTANCE.logEvent(
                ErrorOccurred(
                    null,
                    ErrorType.profile,
                    ErrorDetails(
                        status.value.toString(),
                        status.name,
                        null,
                        null,
                        null
                    ),
                    NetflixPlatformProvider.getGamePlaySessionId()
                )
            )
            return AuthResult(
                errorStatus,
                null,
                if (errorStatus.isFailed) errorStatus.message else null
            )
        }
    }
}
