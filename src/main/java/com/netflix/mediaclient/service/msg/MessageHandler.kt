/*
 * Holds the account, device and repository for a push-consent registration and turns its response
 * into callback calls. fetch runs FetchCoroutine.run in a fresh Default-dispatcher scope, so the
 * callbacks are invoked on a background thread. The coroutine calls handleResponse with the data,
 * or reportError when an exception is thrown.
 */
package com.netflix.mediaclient.service.msg

import android.content.Context
import app.graphql.PushConsentData
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.msg.FetchCoroutine.decode
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.BaseStatus
import platform.activity.StatusConstants

class MessageHandler(
    val accountId: String,
    context: Context,
    val repository: GraphQLRepository,
    registerPushConsentCallback: MessageCallback
) {

    companion object {

        const val defaultCode = 0

        fun handleResponse(handler: MessageHandler, data: PushConsentData) {
            val response = data.registerPushConsent.infos
            // A null infos list goes straight to onFailure. Unlike the last branch, it skips
            // reportError and its analytics event.
            if (response == null) {
                Log.error(
                    "".decode(),
                    "".decode()
                )
                handler.callback.onFailure(StatusConstants.REGISTER_CONSENT_FAILURE)

            } else if (response.isNotEmpty() && response[0]?.success == true) {
                handler.callback.onSuccess()

            } else {
                Log.error(
                    "".decode(),
                    "".decode()
                )
                handler.reportError(StatusConstants.REGISTER_CONSENT_FAILURE)
            }
        }
    }

    val callback: MessageCallback = registerPushConsentCallback
    /**
     * The device id is read once at construction. The context is not kept afterwards.
     */
    val deviceId: String = DeviceUtils.getDeviceId(context)

    fun fetch() {
        // Each call creates a new scope that is not tied to any lifecycle, so repeated fetch calls
        // run their mutations concurrently.
        CoroutineScope(Dispatchers.Default).launch {
            FetchCoroutine.run(this@MessageHandler)
        }
    }

    /**
     * Logs the status, sends an ErrorOccurred event with the code's name, value and session id,
     * and then calls onFailure.
     */
    fun reportError(baseStatus: BaseStatus) {
        Log.error(
            "".decode(),
            "".decode() + baseStatus
        )
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.notification,
                ErrorDetails(
                    baseStatus.statusCode.name,
                    baseStatus.statusCode.value.toString(),
                    false,
                    null,
                    null
                ),
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        callback.onFailure(baseStatus)
    }
}
