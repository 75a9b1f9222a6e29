/*
 * Does the same job as the registration callback, but for revoking push consent: it logs each
 * outcome through the owning service and resumes the continuation with Success or with a Failure.
 */
package app.platform

import app.deeplink.Network
import app.result.Failure
import app.result.NetResult
import app.result.Success
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.MessageListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Callback that resumes the continuation with the outcome of revoking push consent. */
internal class RevokePushConsentCallback(
    private val outer: NotificationsServiceImpl,
    private val continuation: Continuation<NetResult<Unit>>,
) : MessageListener {
    override fun onSuccess() {
        outer.logWarning("onRevokePushConsentSuccessful")
        continuation.resume(Success(Unit))
    }

    override fun onFailure(res: Status) {
        outer.logWarning("onRevokePushConsentFailure $res")
        // The Failure carries the status code's value and the status message as a Network error.
        continuation.resume(Failure(Network(res.getStatusCode().value, res.getMessage())))
    }
}
