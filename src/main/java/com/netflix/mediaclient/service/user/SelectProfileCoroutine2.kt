/*
 * Turns the user agent's callback-based profile selection into one suspending call. invoke
 * suspends and passes the agent a callback that holds the continuation. When the profile change
 * completes, the callback resumes it with the status, the manager's current profile and the
 * localized message.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.SelectProfileResult
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SelectProfileCoroutine2(
    private val manager: UserManagerImpl,
    private val profileGuid: String,
    private val pin: String) {

    suspend fun invoke(): SelectProfileResult = suspendCancellableCoroutine { continuation ->
        manager.userAgent.selectProfile(
            profileGuid,
            pin,
            SelectProfileCallback(continuation, manager)
        )
    }

    internal class SelectProfileCallback(
        private val continuation: CancellableContinuation<SelectProfileResult>,
        private val manager: UserManagerImpl) : LogoutCallbackBase() {

        /**
         * The result's profile is read back from the manager at completion time, not built from
         * the userId or name arguments.
         */
        override fun onProfileChangeComplete(
            status: Status, userId: String?, name: String?, localizedMessage: String?) {
            continuation.resume(
                SelectProfileResult(
                    status, manager.getCurrentProfile(), localizedMessage
                )
            )
        }
    }
}
