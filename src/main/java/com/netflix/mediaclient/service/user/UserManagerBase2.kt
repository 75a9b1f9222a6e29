/*
 * Base for user managers that acts as a coroutine scope over an account agent's profile state,
 * using the default dispatcher unless another context is given. reportProfileStatus snapshots the
 * current profile, logs the status at debug level, then calls notifyListeners on the main
 * dispatcher. Subclasses provide selectProfile.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

abstract class UserManagerBase2
constructor(val session: AccountAgent,
            override val coroutineContext: CoroutineContext = Dispatchers.Default)
    : CoroutineScope {
    protected val profileState = session.userAccountManager

    suspend fun reportProfileStatus(
        status: Status, callback: UserAgentCallback?, data: String?) {
        // Guid and name are read before the dispatcher switch, so the notification carries the
        // values current at report time. Both are null when no profile is current.
        val currentProfileGuid = profileState.currentProfile?.profileGuid
        val currentProfileName = profileState.currentProfile?.profileName

        Log.debug(
            SsoTokenStore.decrypt(""),
            SsoTokenStore.decrypt("") + status + SsoTokenStore.decrypt("")
                + currentProfileName)

        withContext(Dispatchers.Main) {
            notifyListeners(this@UserManagerBase2, status, callback, currentProfileGuid, currentProfileName, data)
        }
    }

    abstract fun selectProfile(
        profileGuid: String?, pin: String?, callback: UserAgentCallback?)
}
