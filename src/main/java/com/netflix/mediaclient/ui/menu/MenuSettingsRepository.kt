package com.netflix.mediaclient.ui.menu

import android.content.Context
import auth.AuthResult
import auth.TokenFetcher
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.ProfilesResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import deviceid.ConfigService
import deviceid.DrmProvisionAgent
import app.artwork2.TokenScope
import app.session2.AppComponent
import app.session2.GameSyncManager
import logging.BaseCompanion
import platform.activity.StatusConstants

// Lazily built key table for decode().
private var decodeTable: CharArray? = null

// Decodes an obfuscated string literal.
private fun decode(s: String): String {
    var table = decodeTable
    if (table == null) {
        table = CharArray(32767)
        var value = 3
        for (i in 0 until 32767) {
            value = (value + (value xor i) + 26) % 63
            table[i] = value.toChar()
        }
        decodeTable = table
    }
    val result = CharArray(s.length)
    val chars = s.toCharArray()
    for (i in s.indices) {
        result[i] = (chars[i].code xor table[i].code).toChar()
    }
    return String(result)
}

class MenuSettingsRepository : MenuRepository {

    companion object : BaseCompanion(decode("")) {
        const val TAG = ""

        // The menu's other classes read their strings through these.
        fun decodeString(s: String): String = decode(s)

        fun PNX(s: String): String = decode(s)
    }

    private var gameUserManager: GameUserManager? = null
    private var currentProfile: UserProfile? = null
    private var cachedGameTitle: String? = null

    suspend fun waitForGameUserManager(): GameUserManager? {
        if (gameUserManager != null) return gameUserManager
        gameUserManager = NetflixPlatformProvider.waitForAgent(GameUserManager::class.java)
        if (gameUserManager == null) {
            Log.error(decode(""), decode(""))
        }
        return gameUserManager
    }

    override suspend fun getProfilesList(): ProfilesResult {
        val manager = waitForGameUserManager() ?: return ProfilesResult(
            status = StatusConstants.unavailable,
            profileList = emptyList(),
            currentProfile = null
        )

        currentProfile = manager.getCurrentProfile()
        val profiles = manager.getAllProfiles()?.toList() ?: emptyList()
        
        return ProfilesResult(
            status = StatusConstants.ok,
            profileList = profiles,
            currentProfile = currentProfile
        )
    }

    override suspend fun createAutoLoginToken(): AuthResult {
        val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
            ?: return AuthResult(StatusConstants.unavailable, null)
        return TokenFetcher(userAgent, TokenScope.autoLogin).fetchToken()
    }

    override suspend fun selectProfile(profileGuid: String, pin: String): SelectProfileResult {
        val manager = waitForGameUserManager() ?: return SelectProfileResult(
            status = StatusConstants.unavailable,
            profile = null
        )
        
        val result = manager.selectProfile(profileGuid, pin)
        return SelectProfileResult(
            status = result.status,
            profile = manager.getCurrentProfile()
        )
    }

    override suspend fun refreshProfiles(): Status {
        val manager = waitForGameUserManager() ?: return StatusConstants.unavailable
        return manager.refreshProfiles()
    }

    override suspend fun logout(): LogoutResult {
        val manager = waitForGameUserManager() ?: return LogoutResult(StatusConstants.unavailable, null)
        val result = manager.logout()
        return LogoutResult(result.status, result.message)
    }

    override suspend fun getCurrentGameTitle(): String? {
        // Return cached title if available
        cachedGameTitle?.let {
            return it
        }
        
        // Get game session
        val platform = NetflixPlatformProvider.netflixPlatform ?: return null
        val registry = platform.agentRegistry ?: return null
        val agent = registry.getAgent(AppComponent::class.java)
            ?: throw IllegalArgumentException(decode("").toString())
        val gameSync = agent as GameSyncManager
        
        val gameSession = gameSync.runSync()
        val title = gameSession?.title
        if (title != null) {
            cachedGameTitle = title
        }
        return title
    }

    override fun getNgpUserVersion(): String {
        return decode("")
    }

    override suspend fun getEsn(): String {
        val configService = NetflixPlatformProvider.waitForAgent(ConfigService::class.java)
        return (configService as DrmProvisionAgent?)?.cdmSession?.fullId ?: ""
    }

    override fun getGameAppVersion(context: Context): String {
        return com.netflix.mediaclient.util.AppVersionUtils.getAppVersion(context) ?: decode("")
    }

    override fun getGameAppBuildVersion(context: Context): String? {
        return com.netflix.mediaclient.util.AppVersionUtils.getAppBuild(context)
    }

    override fun clear() {
        currentProfile = null
    }
}
