/*
 * Adapts a GameUserManager, obtained from NetflixPlatformProvider, to the AuthRepository
 * interface. Every suspend method first awaits the manager through a shared cached lookup and,
 * when none is available, returns a result carrying StatusConstants.UNAVAILABLE. Login state is
 * exposed as a flow built from the manager's login and logout callbacks.
 */
package com.netflix.mediaclient.ui.auth

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import platform.activity.StatusConstants

internal class SdkAuthRepository : AuthRepository {
    /**
     * Set only by waitForGameUserManager; while it is still null, each later call waits for the
     * agent again.
     */
    private var gameUserManager: GameUserManager? = null

    /**
     * Returns the cached manager without waiting, or else awaits the agent, caches whatever comes
     * back and logs an error when it is null.
     */
    private suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(
                SdkAuthActivity.decodeString(""),
                SdkAuthActivity.decodeString("")
            )
        }
        return gameUserManager
    }

    override suspend fun getProfilesList(): ProfilesResult {
        // A null profile array from the manager still yields SUCCESS, with an empty list.
        return waitForGameUserManager()?.run {
            ProfilesResult(
                status = StatusConstants.SUCCESS,
                profileList = getAllProfiles()?.toList() ?: emptyList(),
                currentProfile = getCurrentProfile()
            )
        } ?: ProfilesResult(
            status = StatusConstants.UNAVAILABLE,
            profileList = emptyList(),
            currentProfile = null
        )
    }

    override suspend fun login(loginParams: LoginParams): Status {
        // Gives UNAVAILABLE both when there is no manager and when login returns null.
        return waitForGameUserManager()?.login(loginParams)?.status ?: StatusConstants.UNAVAILABLE
    }

    /**
     * Emits the login state reported through [GameUserManager] callbacks.
     */
    override fun loggedInsStatusFlow(): Flow<Boolean> = _isLoggedInFlow

    /**
     * The lazy delegate makes every caller share one Flow object, but channelFlow is cold, so each
     * collector registers its own callback.
     */
    private val _isLoggedInFlow: Flow<Boolean> by lazy {
        channelFlow {
            val gameUserManagerCallback = object : GameUserManager.GameUserCallbackAdapter() {
                override fun onLoginComplete(status: Status, profileId: String?, name: String?) {
                    super.onLoginComplete(status, profileId, name)
                    // trySend does not suspend, so it can be called from the callback; a failed
                    // login emits false.
                    trySend(status.isSuccess())
                }

                override fun onLogoutComplete(status: Status, message: String?) {
                    super.onLogoutComplete(status, message)
                    // A failed logout emits nothing, leaving the last reported state in place.
                    if (status.isSuccess()) {
                        trySend(false)
                    }
                }
            }
            // If no manager arrives, no callback is added and the flow stays silent until it is
            // cancelled.
            val manager = waitForGameUserManager()
            manager?.addCallback(gameUserManagerCallback)
            // Suspends until the collector cancels, then removes this collector's callback.
            awaitClose {
                Log.error(
                    SdkAuthActivity.decodeString(""),
                    SdkAuthActivity.decodeString("") + (manager != null)
                )
                manager?.removeCallback(gameUserManagerCallback)
            }
        }
    }

    /**
     * Copies the status and response into the repository's result type.
     */
    override suspend fun fetchLoginConfig(): AuthRepository.FetchLoginConfigResult = waitForGameUserManager()
        ?.fetchLoginConfig()
        ?.let { AuthRepository.FetchLoginConfigResult(it.status, it.response) }
        ?: AuthRepository.FetchLoginConfigResult(StatusConstants.UNAVAILABLE, null)

    override suspend fun refreshProfiles(): Status =
        waitForGameUserManager()?.refreshProfiles() ?: StatusConstants.UNAVAILABLE

    override suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult {
        val manager = waitForGameUserManager()
            ?: return SelectProfileResult(StatusConstants.UNAVAILABLE, null)
        val result = manager.selectProfile(profileGuid, pin)
        // The profile is read back from the manager after the switch.
        return SelectProfileResult(status = result.status, profile = manager.getCurrentProfile())
    }

    companion object
}
