/*
 * Resumes a suspended coroutine from platform callbacks. onStatus passes on the status, using
 * DEFAULT_FAILURE when it is null, and onUserAgent always yields SUCCESS; either one then
 * unregisters this listener.
 */
package agents

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import platform.activity.StatusConstants

internal class ContinuationAgentListener(
    private val continuation: CancellableContinuation<Status>,
    private val platform: NetflixPlatform
) : StatusListener {
    override fun onStatus(status: Status?) {
        // A continuation may be resumed only once, so each instance serves a single wait.
        continuation.resume(status ?: StatusConstants.DEFAULT_FAILURE)
        platform.removeStatusListener(this)
    }

    override fun onUserAgent(userAgent: UserAgent) {
        continuation.resume(StatusConstants.SUCCESS)
        platform.removeStatusListener(this)
    }

    companion object {
        private var paramName = ""
        init {
            initStrings(false)
        }

        fun initStrings(z1: Boolean) {
            if (z1) {
                initStrings(false)
            }
            paramName = StatusLambda.decrypt("");
        }
    }
}
