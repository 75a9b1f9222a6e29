/*
 * Suspends the caller until the user agent's login-configuration request reports back through
 * LoginConfigCallback, returning that result.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.ui.api.LoginConfigResult

internal class FetchLoginConfigLambda(private val owner: UserManagerImpl) {

    suspend operator fun invoke(): LoginConfigResult {
        return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
            owner.userAgent.getNgpLoginConfiguration(LoginConfigCallback(continuation))
        }
    }
}
