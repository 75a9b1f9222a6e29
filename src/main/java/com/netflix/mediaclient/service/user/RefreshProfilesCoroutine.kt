/*
 * Wraps the callback-based profile refresh in a suspend function. The caller suspends until the
 * refresh callback fires, then receives its status, and the refreshed account data is discarded.
 */
package com.netflix.mediaclient.service.user

import accountdata.AccountRefreshData
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun refreshProfiles(serviceProvider: UserManagerImpl): Status {
    val profileResult = suspendCancellableCoroutine<Status> {
        val cb = RefreshProfilesCallback(it)
        // No cancellation handler is registered, so cancelling the caller does not stop the
        // refresh request itself.
        serviceProvider.userAgent.refreshProfiles(cb);
    }
    return profileResult;
}

class RefreshProfilesCallback(private val continuation: CancellableContinuation<Status>) :
    RefreshAccountWorkflow.RefreshAccountCallback {
    override fun onAccountDataRefreshDone(accountRefreshData: AccountRefreshData?, status: Status) {
        continuation.resume(status);
    }
}
