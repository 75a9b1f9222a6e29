package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal abstract class UserManagerBase2
constructor(val session: AccountAgent,
            override val coroutineContext: CoroutineContext = Dispatchers.Default)
    : CoroutineScope {
    protected val profileState = session.getProfileState()

    suspend fun reportProfileStatus(
        status: Status, callback: UserAgentCallback, message: String?) {
        val currentProfileGuid = profileState.currentProfile?.profileGuid
        val currentProfileName = profileState.currentProfile?.profileName

        Log.debug(
            SsoTokenStore.decrypt(""),
            SsoTokenStore.decrypt("") + status + SsoTokenStore.decrypt("")
                + currentProfileName)

        withContext(Dispatchers.Main) {
            callback.onProfileChangeComplete(
                status, currentProfileGuid, currentProfileName, message
            )
        }
    }

    abstract fun selectProfile(
        profileGuid: String, profileName: String, callback: UserAgentCallback)
}
