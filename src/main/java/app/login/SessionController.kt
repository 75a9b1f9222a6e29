/*
 * Requests an SSO token through a GraphQL mutation and reports the outcome to a SignInCallback
 * instead of returning it. launchLoad starts the work in a new coroutine scope on the main
 * dispatcher, so both callback methods run on the main thread. On any exception it logs the error,
 * records an ErrorOccurred analytics event of type identity and passes the chosen status to
 * onError.
 */
package app.login

import app.graphql.CreateSsoTokenData
import app.graphql.OperationMutation
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.ErrorOccurred
import com.netflix.cl.model.game.mobile.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

class SessionController(
    private val repository: GraphQLRepository,
    private val callback: SignInCallback
) {
    fun launchLoad() {
        // A new scope on each call and the discarded Job mean nothing here can cancel a request
        // once it has started.
        CoroutineScope(Dispatchers.Main)
            .launch {
                try {
                    val response = repository.mutate(
                        OperationMutation()
                    )
                    val data = response.data as CreateSsoTokenData
                    callback.onSuccess(token = data.createSSOToken)
                } catch (e: Exception) {
                    Log.errorFormat(
                        SessionLoadAction.errorTag,
                        e.localizedMessage ?: UnityPlayerActivity.adjustValue(""),
                        e
                    )
                    // Network exceptions map to StatusCode.d; any other exception falls back to
                    // StatusConstants.statusFallback, and that one status is both logged and sent
                    // to onError.
                    val status = if (e is AuthException) ErrorStatus(StatusCode.d) else null
                    val reported = status ?: StatusConstants.statusFallback
                    Logger.INSTANCE.logEvent(
                        ErrorOccurred(
                            ErrorType.identity,
                            com.netflix.cl.model.game.mobile.Error(
                                reported.statusCode.name,
                                reported.statusCode.value.toString(),
                                false,
                                null
                            )
                        )
                    )
                    callback.onError(reported)
                }
            }
    }
}
