/*
 * Checks whether a requested profile may be selected and, if so, activates it, reporting one
 * status through the caller's callback. selectProfile launches a coroutine that runs checks in a
 * fixed order: profile found, GUID non-null, gamer token present, auth-store entry present, user
 * token present, PIN matching on locked profiles. The first failing check logs, reports its own
 * status and ends the coroutine. Log texts come from the companion, which assigns them once on
 * load.
 */
package com.netflix.mediaclient.service.user

import app.drm.AuthService
import app.drm.DrmLicenseAgent
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.launch
import app.offline.sync.LoggingAgent
import app.offline.sync.PeriodicReporter
import platform.activity.StatusConstants

class ProfileSwitchManager(
    accountAgent: AccountAgent,
    val profileStore: AuthService,
    val configStore: LoggingAgent,
) : UserManagerBase2(accountAgent) {

    override fun selectProfile(
        profileGuid: String?,
        pin: String?,
        callback: UserAgentCallback?,
    ) {
        // Runs asynchronously, so selectProfile returns before any outcome; the caller learns the
        // result only through reportProfileStatus with its callback.
        launch {
            Log.error(logTag, Companion.loadingPrefix + profileGuid)

            // If StringUtils.isEmpty reports the GUID empty, or the profile list is null, this
            // yields null and the missing-profile branch runs; null list entries are skipped.
            val target = profileState.profiles
                ?.takeIf { !StringUtils.isEmpty(profileGuid) }
                ?.find { it != null && profileGuid == it.profileGuid }

            if (target == null) {
                Log.error(logTag, Companion.profileMissingPrefix + profileGuid)
                reportProfileStatus(
                    status = StatusConstants.profileSwitchFailed,
                    callback = callback,
                    data = null,
                )
                return@launch
            }

            // Also smart-casts profileGuid to non-null for hasEntry and activateProfile below.
            if (profileGuid == null) {
                Log.error(logTag, Companion.nullGuidMessage)
                reportProfileStatus(
                    status = StatusConstants.profileSwitchFailed,
                    callback = callback,
                    data = null,
                )
                return@launch
            }

            // The token is checked on the selected profile, and its absence reports
            // gamerTokenMissing rather than the generic failure.
            if (target.gamerAccessToken == null) {
                Log.error(logTag, Companion.gamerTokenMissingPrefix + profileGuid)
                reportProfileStatus(
                    status = StatusConstants.gamerTokenMissing,
                    callback = callback,
                    data = null,
                )
                return@launch
            }

            // A GUID without an entry in the auth store is refused with profileNotAllowed, even
            // when the profile exists in the list.
            val authStore = profileStore as DrmLicenseAgent
            if (!authStore.hasEntry(profileGuid)) {
                Log.error(logTag, Companion.notAllowedPrefix + profileGuid)
                reportProfileStatus(
                    status = StatusConstants.profileNotAllowed,
                    callback = callback,
                    data = null,
                )
                return@launch
            }

            val gamerToken = profileState.userStore.token
            if (StringUtils.isEmpty(gamerToken)) {
                Log.error(logTag, Companion.emptyHeaderPrefix + gamerToken)
                reportProfileStatus(
                    status = StatusConstants.profileSwitchFailed,
                    callback = callback,
                    data = null,
                )
                return@launch
            }

            // The stored PIN is looked up by the target's GUID. With stored "1234", pin "1243" or
            // a null pin reports pinMismatch, while "1234" continues. A locked profile with no
            // stored PIN always fails.
            if (target.isProfilePinLocked) {
                val storedPin = if (target.isProfilePinLocked) {
                    profileState.localStorage.entries[target.profileGuid]
                } else {
                    null
                }
                if (storedPin == null || storedPin != pin) {
                    Log.error(logTag, Companion.pinMismatchMessage)
                    reportProfileStatus(
                        status = StatusConstants.pinMismatch,
                        callback = callback,
                        data = null,
                    )
                    return@launch
                }
                Log.debug(logTag, Companion.pinVerifiedMessage)
            } else {
                Log.debug(logTag, Companion.pinNotLockedMessage)
            }

            // This step runs before activateProfile, so an exception from the session read ends
            // the coroutine before activation and before any status is reported.
            val logSession = configStore as PeriodicReporter
            Log.debug(Companion.flushTag, Companion.flushMessage)
            // Reading the lateinit session fails if the reporter has not been set up yet.
            logSession.session
            Logger.INSTANCE.flush()

            profileState.activateProfile(target, profileGuid)
            reportProfileStatus(
                status = StatusConstants.ok,
                callback = callback,
                data = null,
            )
        }
    }

    /**
     * selectProfile reads these lateinit texts, so the init block must assign them all before the
     * first log call.
     */
    private companion object {
        init {
            initStrings(false)
        }

        /**
         * Passing true recurses once with false and then assigns again, so both paths end with the
         * same values.
         */
        fun initStrings(isLowActivity: Boolean) {
            if (isLowActivity) initStrings(false)
            logTag = SsoTokenStore.decrypt("")
            flushMessage = SsoTokenStore.decrypt("")
            pinVerifiedMessage = SsoTokenStore.decrypt("")
            emptyHeaderPrefix = SsoTokenStore.decrypt("")
            notAllowedPrefix = SsoTokenStore.decrypt("")
            pinMismatchMessage = SsoTokenStore.decrypt("")
            loadingPrefix = SsoTokenStore.decrypt("")
            gamerTokenMissingPrefix = SsoTokenStore.decrypt("")
            flushTag = SsoTokenStore.decrypt("")
            profileMissingPrefix = SsoTokenStore.decrypt("")
            pinNotLockedMessage = SsoTokenStore.decrypt("")
            nullGuidMessage = SsoTokenStore.decrypt("")
        }

        private lateinit var logTag: String
        private lateinit var flushMessage: String
        private lateinit var pinVerifiedMessage: String
        private lateinit var emptyHeaderPrefix: String
        private lateinit var notAllowedPrefix: String
        private lateinit var pinMismatchMessage: String
        private lateinit var loadingPrefix: String
        private lateinit var gamerTokenMissingPrefix: String
        private lateinit var flushTag: String
        private lateinit var profileMissingPrefix: String
        private lateinit var pinNotLockedMessage: String
        private lateinit var nullGuidMessage: String
    }
}
