/*
 * Adapts the message service's push-consent registration callback to a suspended caller. Each
 * outcome logs a warning through the owning service and resumes the continuation with a NetResult.
 * A failure becomes a Failure that holds the status code value and the status message.
 */
package app.platform

import app.deeplink.StatusError
import app.result.Failure
import app.result.NetResult
import app.result.Success
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.MessageCallback
import com.unity3d.player.UnityPlayerActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Callback that resumes the continuation with a Success, or with a Failure carrying the status. */
internal class RegisterPushConsentCallback(
    private val outer: NotificationsServiceImpl,
    private val continuation: Continuation<NetResult<Unit>>,
) : MessageCallback {
    override fun onSuccess() {
        outer.logWarning(UnityPlayerActivity.adjustValue("011E3F0409081411171C201812062502131B0D15390E05040936070D1308121D071209"))
        continuation.resume(Success(Unit))
    }

    override fun onFailure(status: Status) {
        // The logged text has the status appended to it.
        outer.logWarning(UnityPlayerActivity.adjustValue("011E3F0409081411171C201812062502131B0D15390E0504092313071C18130B41") + status)
        continuation.resume(Failure(StatusError(status.getStatusCode().value, status.getMessage())))
    }
}
