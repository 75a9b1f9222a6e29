/*
 * Requests a gaming websocket access token through a GraphQL mutation and turns the outcome into a
 * StatusInfo. fetchStatus sends the mutation for the held token through the repository and passes
 * the payload to mapResponse. It turns Apollo exceptions into a StatusError. mapResponse picks a
 * result by matching playerId against two type names: one yields a NonceToken, and the other maps
 * privacyLevel to an error code. Every message text comes from companion fields that initStrings
 * fills when the class is loaded, so they are set before either method runs.
 */
package accesstoken

import cache.ProfileCacheKey
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql.PlayerStatusInfo
import app.graphql.WebsocketAccessTokenMutation
import schema.DefaultSettingsHolder
import schema.HandleWrapper

class AccountStatusFetcher(
    val repository: GraphQLRepository,
    val token: String
) {
    /**
     * Only ApolloException and its subclasses are caught; any other throwable propagates to the
     * caller.
     */
    suspend fun fetchStatus(): StatusInfo = try {
        // A null data and a null payload both reach mapResponse as null and become
        // StatusError(StatusCode.b, nullResponseMessage).
        repository.mutate(WebsocketAccessTokenMutation(token), ProfileCacheKey.DEFAULT)
            .data?.payload
            .mapResponse()
    } catch (ge: GraphQLException) {
        // ApolloNetworkException, imported as AuthException, is a subclass of ApolloException, so
        // it must be tested before the else branch. It maps to StatusCode.d, and every other
        // Apollo failure maps to StatusCode.c, with the exception message after exceptionPrefix.
        StatusError(
            when (ge) {
                is AuthException -> StatusCode.d
                else -> StatusCode.c
            }, "$exceptionPrefix${ge.message}"
        )
    }

    companion object {

        /**
         * Message texts shared by both methods; they are lateinit, so reading one before
         * initStrings has run throws UninitializedPropertyAccessException.
         */
        internal lateinit var nullResponseMessage: String
        internal lateinit var serviceUnavailableMessage: String
        internal lateinit var unknownTypeMessage: String
        internal lateinit var unknownStatusPrefix: String
        internal lateinit var retryMessage: String
        internal lateinit var illegalStateMessage: String
        internal lateinit var noDataMessage: String
        internal lateinit var missingDataMessage: String
        internal lateinit var missingResultMessage: String
        internal lateinit var tokenParamName: String
        internal lateinit var repositoryParamName: String
        internal lateinit var exceptionPrefix: String

        /**
         * Runs during the class's static initialization, ahead of any call to mapResponse or
         * fetchStatus.
         */
        init {
            initStrings(false)
        }

        @JvmStatic
        fun PlayerStatusInfo?.mapResponse(): StatusInfo = if (this == null) {
            StatusError(StatusCode.b, nullResponseMessage)
        } else when (playerId) {
            HandleWrapper.type.name -> {
                status?.run {
                    NonceToken(gamingWebSocketAccessToken, nonceB64)
                } ?: StatusError(StatusCode.c, missingDataMessage)
            }

            DefaultSettingsHolder.type.name -> {
                presence?.run {
                    // The mapping uses the enum ordinal, so reordering privacyLevel's constants
                    // changes which code each level gets. For example, ordinal 2 gives
                    // StatusError(StatusCode.w1, retryMessage), and ordinal 3 or above gives
                    // StatusCode.b with the level's string form appended to unknownStatusPrefix.
                    when (privacyLevel.ordinal) {
                        0 -> StatusError(StatusCode.v1, serviceUnavailableMessage)
                        1 -> StatusError(StatusCode.c, noDataMessage)
                        2 -> StatusError(StatusCode.w1, retryMessage)
                        else -> StatusError(StatusCode.b, "$unknownStatusPrefix$privacyLevel")
                    }
                } ?: StatusError(StatusCode.c, missingResultMessage)
            }

            else -> {
                StatusError(StatusCode.b, unknownTypeMessage)
            }
        }

        @JvmStatic
        fun initStrings(skip: Boolean) {
            // With skip set, the fields are assigned in the nested call and then again below; the
            // companion init passes false, so they are assigned once.
            if (skip) {
                initStrings(false)
            }
            nullResponseMessage = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            serviceUnavailableMessage = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            unknownTypeMessage = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            unknownStatusPrefix = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            retryMessage = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            illegalStateMessage = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            noDataMessage = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            missingDataMessage = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            missingResultMessage = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            tokenParamName = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            repositoryParamName = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
            exceptionPrefix = NonceToken.decryptString(UnityPlayerActivity.adjustValue(""))
        }
    }
}
