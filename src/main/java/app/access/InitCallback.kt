package app.access

import agents.StatusListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import platform.activity.StatusConstants

/*
 * Resumes [continuation] with the failure status ([onStatus]), or with OK once
 * the user agent is initialized ([onUserAgent]).
 */
class InitCallback(
    private val continuation: Continuation<Status>
) : StatusListener {

    /**
     * A Continuation may be resumed only once, so each instance must see exactly one of these two
     * callbacks.
     */
    override fun onStatus(status: Status) {
        Log.info("nf_AccessServiceImpl", "onInitializationFailed")
        continuation.resume(status)
    }

    override fun onUserAgent(userAgent: UserAgent) {
        Log.info("nf_AccessServiceImpl", "onInitialized")
        continuation.resume(StatusConstants.OK)
    }
}
