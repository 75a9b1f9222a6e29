/*
 * Holds the account and repository for a push-consent revocation and turns its response into
 * listener calls. fetch runs FetchStatusCoroutine.run in a fresh Default-dispatcher scope, so the
 * listener is invoked on a background thread.
 */
package com.netflix.mediaclient.service.msg

import app.graphql.RevokePushConsentData
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.msg.FetchCoroutine.decode
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.StatusConstants

class StatusHandler(
    val accountId: String,
    val repository: GraphQLRepository,
    revokePushConsentCallback: MessageListener
) {

    companion object {

        const val defaultCode = 0

        fun handleResponse(handler: StatusHandler, data: RevokePushConsentData?) {
            // Null data, a null revokePushConsent, null or empty infos, or a first entry that is
            // not successful all fall through to the failure lines. The early return skips them
            // only on success.
            data?.revokePushConsent?.infos?.let {
                if (it.isNotEmpty() && it[0]?.success == true) {
                    handler.callback.onSuccess()
                    return
                }
            }
            Log.error("".decode(), "".decode())
            // This failure path logs but sends no analytics event.
            handler.callback.onFailure(StatusConstants.REVOKE_CONSENT_FAILURE)
        }
    }

    val callback: MessageListener = revokePushConsentCallback

    fun fetch() {
        CoroutineScope(Dispatchers.Default).launch {
            FetchStatusCoroutine.run(this@StatusHandler)
        }
    }
}
