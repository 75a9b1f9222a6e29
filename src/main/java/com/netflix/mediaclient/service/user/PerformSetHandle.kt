/*
 * Sets the player handle, waits for a profile refresh to finish and tells the status listeners on
 * the main thread if that made a profile active.
 */
package com.netflix.mediaclient.service.user

import accountdata.AccountRefreshData
import com.netflix.mediaclient.android.app.Status
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import app.handle.PlayerIdentityRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal suspend fun AccountAgent.performSetHandle(handle: String): SetHandleRequest.Result {
	// Captured before the request, so that a false-to-true change can be seen afterwards.
	val oldSecondaryProfile = userAccountManager.isProfileActive()
	val result = PlayerIdentityRequest(this, handle).execute()
	// Resumes on any refresh outcome, so the refresh status never changes the result returned.
	suspendCancellableCoroutine<Unit>(fun (cont) {
		refreshProfiles(object : RefreshAccountWorkflow.RefreshAccountCallback {
			override fun onAccountDataRefreshDone(accountData: AccountRefreshData?, status: Status) {
				cont.resume(Unit)
			}
		})
	})

	// Fires only when no profile was active before and one is active now.
	if (!oldSecondaryProfile && userAccountManager.isProfileActive()) {
		withContext(Dispatchers.Main) {
			userStatusListeners.forEach {
				it.onAccountActive()
			}
		}
	}

	return result
}
