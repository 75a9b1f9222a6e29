/*
 * Runs one login with the parameters given at construction, suspending until the user agent
 * answers through LoginCallback.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.api.LoginResult

internal class LoginUserLambda(
    private val owner: UserManagerImpl,
    private val loginParams: LoginParams
) {

    suspend operator fun invoke(): LoginResult {
        // Nothing here withdraws the agent's request if the coroutine is cancelled.
        return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
            owner.userAgent.loginUser(loginParams, LoginCallback(continuation))
        }
    }
}
