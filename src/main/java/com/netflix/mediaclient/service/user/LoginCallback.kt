/*
 * Bridges the user agent's login-completion callback into a suspended coroutine.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LoginResult
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class LoginCallback(
    private val continuation: CancellableContinuation<LoginResult>
) : LogoutCallbackBase() {

    override fun onLoginComplete(status: Status, userId: String?, name: String?) {
        // Status, user id and name pass through unchanged, nulls included, into the result the
        // waiting caller receives.
        continuation.resume(LoginResult(status, userId, name))
    }
}
