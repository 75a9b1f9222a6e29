/*
 * Turns the user agent's login-configuration success or failure callback into one
 * LoginConfigResult that resumes a suspended coroutine.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import kotlinx.coroutines.CancellableContinuation
import platform.activity.StatusConstants
import kotlin.coroutines.resume

internal class LoginConfigCallback(
    private val continuation: CancellableContinuation<LoginConfigResult>
) : UserAgent.NgpLoginConfigCallback {

    override fun onLoginConfigFail(res: Status) {
        // A failure carries the agent's status and no data, so callers must check the status
        // before reading the response.
        continuation.resume(LoginConfigResult(res, null))
    }

    override fun onLoginConfigSuccess(response: NgpLoginConfigurationQuery.Data) {
        // A success always reports StatusConstants.SUCCESS, whatever the response holds.
        continuation.resume(LoginConfigResult(StatusConstants.SUCCESS, response))
    }
}
