package com.netflix.mediaclient.ui.profiles_gate

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import platform.activity.StatusConstants

/**
 * Implementation of ProfilesGateRepository backed by the GameUserManager agent
 */
class ProfilesGateRepositoryImpl : ProfilesGateRepository {
    var gameUserManager: GameUserManager? = null
    
    companion object {
        const val TAG = ""
    }
    
    /**
     * Wait for GameUserManager agent to be available
     */
    suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) {
            return gameUserManager
        }
        
        // Wait for the GameUserManager agent to be available
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        
        if (gameUserManager == null) {
            Log.error(ProfilesGateFragment.decode(""), ProfilesGateFragment.decode(""))
        }
        
        return gameUserManager
    }
    
    /**
     * Get the list of profiles from the game side
     */
    override suspend fun getProfilesList(): ProfilesResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return ProfilesResult(
                StatusConstants.NOT_AVAILABLE,
                emptyList(),
                null
            )
        }
        
        // A missing profile array yields an empty list
        val profiles = manager.getAllProfiles()?.toList() ?: emptyList()
        
        return ProfilesResult(
            StatusConstants.OK,
            profiles,
            manager.getCurrentProfile()
        )
    }
    
    /**
     * Select a profile on the game side
     */
    override suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return SelectProfileResult(
                StatusConstants.NOT_AVAILABLE,
                null
            )
        }
        
        return manager.selectProfile(profileGuid, pin)
    }
    
    /**
     * Refresh the list of profiles from the game side
     */
    override suspend fun refreshProfiles(): Status {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return StatusConstants.NOT_AVAILABLE
        }
        
        return manager.refreshProfiles()
    }
    
    /**
     * Logout from the game side
     */
    override suspend fun logout(): LogoutResult {
        val manager = waitForGameUserManager()
        if (manager == null) {
            return LogoutResult(
                StatusConstants.NOT_AVAILABLE,
                null
            )
        }
        
        return manager.logout()
    }
}
