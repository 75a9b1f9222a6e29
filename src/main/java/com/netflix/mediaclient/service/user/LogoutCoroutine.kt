/*
 * Wraps the account agent's callback-based logout in a suspending call. invoke suspends until the
 * callback reports a status and optional message, then returns both as a LogoutResult.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LogoutResult
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LogoutCoroutine(private val manager: UserManagerImpl) {

    suspend fun invoke(): LogoutResult = suspendCancellableCoroutine { continuation ->
        val agent = manager.userAgent as AccountAgent
        agent.logoutUser(LogoutCallback(continuation))
    }

    class LogoutCallback(private val continuation: CancellableContinuation<LogoutResult>) :
        LogoutCallbackBase() {

        override fun onLogoutComplete(status: Status, message: String?) {
            continuation.resume(LogoutResult(status, message))
        }
    }
}
