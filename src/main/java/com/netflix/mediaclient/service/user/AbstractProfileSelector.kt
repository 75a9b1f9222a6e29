/*
 * Applies a finished account refresh to the signed-in user state. handleLoginResult compares the
 * profile id in the result with the one kept in LocaleStore to set userComponents.profileChanged,
 * then stores and saves the returned profile list. When a current profile is present, it reads the
 * MSL credential token, records the profile ids through saveProfileIds, rebinds the DRM key to the
 * profile GUID and activates that profile on userManager. An MslException becomes an MSL_ERROR
 * status instead of being thrown.
 */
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
import platform.activity.StatusConstants
import java.util.ArrayList
import java.util.Objects
import java.util.stream.Collectors

/**
 * Builds on UserManagerBase, whose context, userComponents, userManager and configProvider members
 * the methods here read and change.
 */
abstract class AbstractProfileSelector(
    handler: Handler,
    accountAgent: AccountAgent,
    authService: AuthService
) : UserManagerBase(handler, accountAgent, authService) {

    /**
     * Returns invalidProfiles when the result has no current profile and MSL_ERROR when an
     * MslException is thrown. Otherwise it returns ok, even when the token check fails and no
     * profile is activated.
     */
    fun handleLoginResult(loginResult: AccountRefreshData): BaseStatus {
        val tag = SsoTokenStore.decrypt("")
        Log.verbose(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt("") + loginResult)

        val appContext = context
        val selectedProfileId = loginResult.id
        val storedProfileId = LocaleStore.get(appContext, SsoTokenStore.decrypt(""), null)
        val profileChanged: Boolean
        // The first id ever seen is saved but not counted as a change, so a first run sets
        // profileChanged to false.
        if (storedProfileId == null) {
            Log.errorFormat(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""), selectedProfileId)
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
        userComponents.profileChanged = profileChanged

        val profiles = userManager
        val profileSummaries = loginResult.profiles
        // A null list keeps the profiles already held and still goes on to the current-profile
        // check below.
        if (profileSummaries == null) {
            Log.error(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
        } else {
            profiles.profiles = profileSummaries
            Log.verboseFormat(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""), profiles.userStore.token)
            Log.verbose(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
            UserProfileUtils.saveProfiles(profiles.context, profiles.profiles)
        }

        val profile = loginResult.profile
        if (profile == null) {
            Log.error(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
            return StatusConstants.invalidProfiles
        }

        return try {
            val credentialToken =
                (userComponents.getMSLUserCredentialRegistry(null) as AccountCredentialRegistry).token
            if (StringUtils.isNonNull(credentialToken) || SsoTokenStore.decrypt("") == credentialToken) {
                Log.verbose(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt(""))
                saveProfileIds(loginResult.profiles)
                Log.verbose(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt("") + credentialToken)
                Log.verbose(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt("") + profile.getProfileGuid())
                (configProvider as DrmLicenseAgent).rebindKey(profile.getProfileGuid())
                userManager.currentUser = loginResult
                userManager.activateProfile(profile, profile.getProfileGuid())
                Log.verbose(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt("") + userManager.userStore.token)
                StatusConstants.ok
            } else {
                Log.warn(SsoTokenStore.decrypt(""), tag + credentialToken + SsoTokenStore.decrypt(""))
                StatusConstants.ok
            }
        } catch (e: MslException) {
            Log.logThrowable(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt(""), e)
            ErrorStatus(StatusCode.MSL_ERROR)
        }
    }

    /**
     * Gathers the non-null GUIDs of the given profiles into a set and passes it to ProfileIdStore.
     * For example, GUIDs [A, null, A] become {A}. A null list writes nothing, and each element
     * must be a UserProfile or the cast throws.
     */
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
