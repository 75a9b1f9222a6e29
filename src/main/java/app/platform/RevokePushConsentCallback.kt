package app.platform

import app.deeplink.NetworkError
import app.result.Failure
import app.result.NetResult
import app.result.Success
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.msg.f_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Callback that resumes the continuation with the outcome of revoking push consent. */
internal class RevokePushConsentCallback(
    private val outer: NotificationsServiceImpl,
    private val continuation: Continuation<NetResult>,
) : f_2 {
    override fun a() {
        outer.logWarning("onRevokePushConsentSuccessful")
        continuation.resume(Success(Unit))
    }

    override fun a(res: Status) {
        outer.logWarning("onRevokePushConsentFailure $res")
        // Revoke failures use NetworkError, while registration uses StatusError; callers checking
        // error type must handle both.
        continuation.resume(Failure(NetworkError(res.a().a, res.getMessage())))
    }
}
