/*
 * Fetches the login configuration over GraphQL on a background coroutine and reports the outcome
 * to a LoginCallback. startLoginConfigQuery launches the query. A thrown exception is logged,
 * mapped to a request-error code for network failures or a config-error code otherwise, recorded
 * as a sign-in failure event and sent to onFailure. A returned response goes to handleLoginConfig,
 * which calls onSuccess only when the data, its login configuration and its country list are all
 * present, and otherwise reports LOGIN_CONFIG_UNAVAILABLE. Callbacks run on a Dispatchers.Default
 * thread.
 */
package app.login

import app.login.ProfileFetchContinuation.decode
import android.content.Context
import app.artwork.GraphQLArtworkRepository
import app.graphql.LoginConfigurationQuery
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import platform.activity.ErrorStatus
import platform.activity.StatusConstants
import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlinx.coroutines.Dispatchers

class LoginConfigClient internal constructor(

    context: Context,

    repository: GraphQLArtworkRepository,

    callback: LoginCallback

) {


    companion object {

        private val logTag = "".decode()

        const val DEFAULT_FLAGS = 0

        private val responsePrefix = "".decode()

        private val statusPrefix = "".decode()

    }

    @JvmField
    val repository: GraphQLRepository = repository

    @JvmField
    val callback: LoginCallback = callback

    fun startLoginConfigQuery() {

        // Each call creates its own scope and launches an independent query, and no handle is kept
        // that could cancel it.
        CoroutineScope(Dispatchers.Default).launch {

            try {

                val response = repository.query(LoginConfigurationQuery())

                // response.data can be null; handleLoginConfig treats that as a failure rather
                // than throwing.
                handleLoginConfig(response.data)

            } catch (e: Exception) {

                val msg = responsePrefix + e.getLocalizedMessage()

                Log.error(logTag, msg)

                // ApolloNetworkException marks a transport failure and gives
                // LOGIN_CONFIG_REQUEST_ERROR; any other exception gives LOGIN_CONFIG_ERROR.
                val status = if (e is ApolloNetworkException) {

                    StatusCode.LOGIN_CONFIG_REQUEST_ERROR

                } else {

                    StatusCode.LOGIN_CONFIG_ERROR

                }

                val errorStatus: Status = ErrorStatus(status)

                val s = statusPrefix + errorStatus

                Log.error(logTag, s)

                Logger.logEvent(

                    SignedInFailedWithErrors(

                        ErrorDetails(
                            errorStatus.getStatusCode().value.toString(),
                            errorStatus.getStatusCode().name,
                            null,
                            null,
                            null
                        ), AuthType.password

                    )

                )

                callback.onFailure(errorStatus)

            }

        }

    }

    private fun handleLoginConfig(data: NgpLoginConfigurationQuery.Data?) {

        val msg: String
        var logTag: String

        // The checks run in order: missing data, then missing login configuration, then missing
        // countries. Each sets a tag and message and falls through to the shared error log and
        // failure call below.
        if (data == null) {

            logTag = "".decode()

            msg = ""

        } else if (data.ngpLoginConfiguration == null) {

            logTag = "".decode()

            msg = ""

        } else {

            Log.info("".decode(), "".decode() + data.ngpLoginConfiguration)

            if (data.countries == null) {

                logTag = "".decode()

                msg = ""

            } else {

                // Returns at once so the shared failure path below is skipped.
                callback.onSuccess(data)

                return

            }

        }

        Log.error(logTag, msg.decode())

        callback.onFailure(StatusConstants.LOGIN_CONFIG_UNAVAILABLE)

    }

}
