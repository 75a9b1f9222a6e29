package com.netflix.mediaclient.service.user

import accountdata.AccountRefreshData
import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.LocaleStore
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import app.drm.AuthService
import app.drm.DrmLicenseAgent
import platform.activity.BaseStatus
import platform.activity.ErrorStatus
import platform.activity.StatusResult
import java.util.ArrayList
import java.util.Objects
import java.util.stream.Collectors

abstract class AbstractProfileSelector(
    handler: Handler,
    accountAgent: AccountAgent,
    authService: AuthService
) : UserManagerBase(handler, accountAgent, authService) {

    fun handleLoginResult(loginResult: AccountRefreshData): BaseStatus {
        val tag = SsoTokenStore.decrypt("")
        Log.verbose(SsoTokenStore.decrypt(""), userIdPrefix + SsoTokenStore.decrypt("") + loginResult)

        val appContext = accountAgent.context
        val selectedProfileId = loginResult.id
        val storedProfileId = LocaleStore.get(appContext, SsoTokenStore.decrypt(""), null)
        val profileChanged: Boolean
        if (storedProfileId == null) {
            Log.error(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""), selectedProfileId)
            LocaleStore.put(appContext, SsoTokenStore.decrypt(""), selectedProfileId)
            profileChanged = false
        } else if (storedProfileId != selectedProfileId) {
            Log.debug(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
            LocaleStore.put(appContext, SsoTokenStore.decrypt(""), selectedProfileId)
            profileChanged = true
        } else {
            Log.debug(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
            profileChanged = false
        }
        accountAgent.profileChanged = profileChanged

        val profiles = profileRepository
        val profileSummaries = loginResult.profiles
        if (profileSummaries == null) {
            Log.error(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
        } else {
            profiles.profiles = profileSummaries
            Log.verbose(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""), profiles.profileStore.profileId)
            Log.verbose(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
            UserProfileUtils.saveProfiles(profiles.context, profiles.profiles)
        }

        val deviceProfiles = profileRepository
        val deviceInfo = loginResult.deviceInfo
        if (deviceInfo == null) {
            Log.error(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
        } else {
            deviceProfiles.deviceInfo = deviceInfo
            val deviceContext = deviceProfiles.context
            val serializedDeviceInfo = deviceInfo.toString()
            if (Log.enabled) {
                Log.verbose(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt("") + serializedDeviceInfo)
            }
            LocaleStore.put(deviceContext, SsoTokenStore.decrypt(""), serializedDeviceInfo)
        }

        val profile = loginResult.profile
        if (profile == null) {
            Log.error(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
            return StatusResult.missingProfile
        }

        return try {
            val credentialToken =
                (accountAgent.getMSLUserCredentialRegistry() as AccountCredentialRegistry).session
            if (StringUtils.isNonNull(credentialToken) || SsoTokenStore.decrypt("") == credentialToken) {
                Log.verbose(SsoTokenStore.decrypt(""), userIdPrefix + SsoTokenStore.decrypt(""))
                saveProfileIds(loginResult.profiles)
                Log.verbose(SsoTokenStore.decrypt(""), userIdPrefix + SsoTokenStore.decrypt("") + credentialToken)
                Log.verbose(SsoTokenStore.decrypt(""), userIdPrefix + SsoTokenStore.decrypt("") + profile.getProfileGuid())
                (authService as DrmLicenseAgent).rebindKey(profile.getProfileGuid())
                profileRepository.profileStore.selectProfileByGuid(profile.getProfileGuid())
                Log.verbose(SsoTokenStore.decrypt(""), userIdPrefix + SsoTokenStore.decrypt("") + profileRepository.profileStore.profileId)
                accountManager.activateProfile()
                val activeProfiles = profileRepository
                activeProfiles.activateProfile(activeProfiles.profileStore.profileId, ProfileSelectionSource.ACCOUNT_DATA)
                StatusResult.ok
            } else {
                Log.warn(SsoTokenStore.decrypt(""), tag + credentialToken + SsoTokenStore.decrypt(""))
                StatusResult.ok
            }
        } catch (e: MslException) {
            Log.logThrowable(SsoTokenStore.decrypt(""), e, userIdPrefix + SsoTokenStore.decrypt(""))
            ErrorStatus(StatusCode.MSL_ERROR)
        }
    }

    fun saveProfileIds(profiles: ArrayList<*>?) {
        if (profiles == null) return

        val profileIds: Set<String?> = profiles.stream()
            .map { profile -> (profile as UserProfile).getProfileGuid() }
            .filter { Objects.nonNull(it) }
            .collect(Collectors.toSet())

        ProfileIdStore.getInstance(context).setProfileIds(profileIds)
    }

    companion object
}
