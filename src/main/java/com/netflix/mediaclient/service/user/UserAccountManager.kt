/*
 * Keeps the signed-in user, the cached profile list, the selected profile and its unlock flag in
 * memory, and derives the user state and profile-gate reason from them. activateProfile stores the
 * token, merges the profile into the list and then calls selectProfileByGuid, which needs that
 * list to find the guid. logout clears all this state. ensureProfileGate either starts the login
 * flow or falls back to a profile and opens the profile gate, running the UI flows through
 * launchCoroutine.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import android.os.Handler
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.ProfileGuid
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.servicemgr.interface_.user.User
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import java.util.ArrayList
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import agents.AgentHolder
import agents.AgentRegistry2

class UserAccountManager(
    @JvmField val platformContext: PlatformClientContext,
    handler: Handler,
    @JvmField val storeProvider: AgentHolder
) {
    @JvmField
    val context: Context = platformContext.appContext()

    @JvmField
    var currentUser: User? = null

    /**
     * Stays null until updateProfileList loads it from preferences, and logout sets it back to
     * null; selectProfileByGuid treats null as "no profiles" and clears currentProfile.
     */
    @JvmField
    var profiles: MutableList<UserProfile>? = null

    @JvmField
    var currentProfile: UserProfile? = null

    /**
     * Only selectProfileByGuid sets this to true and only logout sets it to false, so a later
     * selection that does not unlock leaves the earlier value in place.
     */
    @JvmField
    var profileUnlocked = false

    @JvmField
    val userStore = AccountCredentialRegistry(context, storeProvider)

    /**
     * Read once when the object is built; getClientId returns this same value afterwards.
     */
    @JvmField
    val clientId: String? = UserProfileUtils.readProfiles(context)

    @JvmField
    val localStorage = StringMapCache(context)

    @JvmField
    val localeManager = LocaleManager(context)

    val appPackageName: String
        get() = context.packageName

    /** The selected profile's id, kept where a refresh of the account matches it. */
    val activeProfileStore: AccountCredentialRegistry
        get() = userStore

    /** Told when a profile is selected outside a profile request. */
    var profileListener: ((String, ProfileSelectionType) -> Unit)? = null

    fun onProfileSelected(profileId: String, type: ProfileSelectionType) {
        profileListener?.invoke(profileId, type)
    }

    fun logout(reason: LogoutReason) {
        Log.debugFormat(TAG, LOG_LOGOUT, reason)

        // The token is cleared while holding the lock on userStore, so other code that locks on it
        // sees the token cleared in one step.
        synchronized(userStore) {
            userStore.setToken(null)
        }

        currentProfile = null
        profiles = null
        currentUser = null
        profileUnlocked = false

        // Every other reason also writes a shared sign-out record stamped with the current time
        // and this app's package name as writer.
        if (reason != LogoutReason.SKIP_LOGOUT_STORE) {
            Log.debug(TAG, LOG_LOGOUT_STORE)
            // Record the sign-out in the shared logout store
            val storeApi = (storeProvider as AgentRegistry2).storeApi
            val blob = NgpStoreApi.LogoutStoreBlob()
            val now = System.currentTimeMillis()
            blob.sharedSignOutTime = now
            blob.creationTimeInMs = now
            blob.writer = context.packageName
            storeApi.writeLogoutStore(blob)
        } else {
            Log.debug(TAG, LOG_LOGOUT_NO_STORE)
        }
    }

    /**
     * Merges one profile into the cached list by profileGuid and saves the whole list. For
     * example, with [A, B], a profile with B's guid replaces index 1 and the size stays 2. A new
     * guid C is appended, making 3 entries.
     */
    fun updateProfileList(profile: UserProfile) {
        // The first call loads the list from preferences, and an empty or unparsable value falls
        // back to an empty list, so the code below can use `!!`.
        if (profiles == null) {
            val profilesJson = PreferenceUtils.getStringPref(context, KEY_PROFILES, null)
            if (!StringUtils.isEmpty(profilesJson)) {
                profiles = UserProfileUtils.parseProfiles(profilesJson)
            }
            if (profiles == null) {
                profiles = ArrayList()
            }
        }

        val iterator = profiles!!.iterator()
        var index = 0
        var replaced = false
        while (iterator.hasNext()) {
            if (StringUtils.areEqual(iterator.next().profileGuid, profile.profileGuid)) {
                // Setting by index changes no size, so the open iterator stays usable; the loop
                // stops right after the first match.
                profiles!![index] = profile
                replaced = true
                break
            }
            index++
        }

        if (!replaced) {
            profiles!!.add(profile)
        }

        UserProfileUtils.saveProfiles(context, profiles)
    }

    fun activateProfile(
        profile: UserProfile,
        token: String
    ) {
        // The profile must be merged into the list before the call to selectProfileByGuid.
        // Otherwise the guid would not be found and currentProfile would be reset to null.
        userStore.setToken(token)
        Log.debugFormat(TAG, LOG_ACTIVATE, token)
        updateProfileList(profile)
        Log.debugFormat(TAG, LOG_PRIMARY_LANG, profile.primaryLanguage)
        localeManager.applyLocale(profile.primaryLanguage)
        currentProfile = profile
        Log.debugFormat(TAG, LOG_ACTIVATED, profile)
        selectProfileByGuid(profile.profileGuid, SessionType.ACTIVATE)
    }

    /**
     * Matches the guid against the cached list with plain equality. If the list is null or nothing
     * matches, currentProfile ends up null.
     */
    fun selectProfileByGuid(
        guid: String,
        sessionType: SessionType
    ) {
        val profileList = profiles
        if (profileList == null) {
            val warning = LOG_NO_PROFILES
            currentProfile = null
            Log.error(TAG, warning)
            return
        }

        for (profile in profileList) {
            if (profile.profileGuid == guid) {
                Log.debugFormat(TAG, LOG_PROFILE_MATCHED, guid)
                currentProfile = profile

                // ACTIVATE and FALLBACK always unlock and start a logging session, and PIN_CHECK
                // does so only for a profile without a PIN lock. Any other type leaves
                // profileUnlocked as it was.
                if (sessionType == SessionType.ACTIVATE ||
                    (sessionType == SessionType.PIN_CHECK && !profile.isProfilePinLocked) ||
                    sessionType == SessionType.FALLBACK
                ) {
                    Log.debugFormat(TAG, LOG_SESSION_STARTED, sessionType)
                    profileUnlocked = true
                    Logger.startSession(ProfileGuid(guid))
                } else {
                    Log.debugFormat(TAG, LOG_PROFILE_LOCKED, sessionType.name, profileUnlocked)
                }

                localeManager.applyLocale(currentProfile!!.primaryLanguage)

                val msg = if (sessionType == SessionType.PIN_CHECK) {
                    Log.debug(TAG, LOG_PIN_CHECK)
                    if (currentProfile!!.isProfilePinLocked) LOG_PIN_LOCKED else LOG_PIN_UNLOCKED
                } else {
                    LOG_PROFILE_SELECTED
                }
                Log.debug(TAG, msg)
                return
            }
        }

        val warning = LOG_PROFILE_NOT_FOUND
        currentProfile = null
        Log.error(TAG, warning)
    }

    fun getClientId(): String? = clientId

    /**
     * The checks run in order, so a PIN-locked profile reports reselection even when its handle is
     * also missing. With no current profile, the result depends only on isHandleMissing(null).
     */
    fun getProfileGateReason(): ProfileGateReason =
        when {
            (currentProfile?.isProfilePinLocked ?: false) ->
                ProfileGateReason.checkAccessProfileReselectionRequired
            UserProfileUtils.isHandleMissing(currentProfile) ->
                ProfileGateReason.currentProfileIncomplete
            else ->
                ProfileGateReason.unknown
        }

    /**
     * PROFILE_READY needs a current profile that is either not PIN-locked or already unlocked, and
     * that has both a gamer profile id and an access token.
     */
    fun getUserState(): UserState {
        if (currentProfile == null) return UserState.NO_PROFILE

        return if ((currentProfile!!.isProfilePinLocked && !profileUnlocked) ||
            currentProfile!!.gamerProfileId == null ||
            currentProfile!!.gamerAccessToken == null
        ) {
            UserState.PROFILE_PENDING
        } else {
            UserState.PROFILE_READY
        }
    }

    /**
     * With no user, it only launches the login UI flow. Otherwise it stores the user's guid as the
     * token, then selects the profile whose guid equals that stored token, which unlocks it as
     * FALLBACK if found, and then shows the profile gate.
     */
    fun ensureProfileGate() {
        if (currentUser == null) {
            Log.warn(TAG, LOG_LOGGED_OUT)
            launchCoroutine {
                platformContext.uiFlowHandler().completeLoginPasswordUIFlow()
            }
        } else {
            Log.warnFormat(TAG, LOG_ALREADY_LOGGED_IN, currentProfile)
            Log.debugFormat(TAG, LOG_USER_GUID, currentUser!!.userGuid)

            userStore.setToken(currentUser!!.userGuid)
            Log.debugFormat(TAG, LOG_USER_SESSION, userStore.token)
            selectProfileByGuid(userStore.token, SessionType.FALLBACK)
            Log.debug(TAG, LOG_PROFILE_GATE)
            launchCoroutine {
                platformContext.uiFlowHandler().completeShowProfileGateFlow(
                    ProfileGateReason.currentProfileDeletedElsewhere
                )
            }
        }
    }

    /**
     * Adds the handle check on top of PROFILE_READY, so a ready profile with a missing handle
     * still counts as inactive.
     */
    fun isProfileActive(): Boolean =
        getUserState() == UserState.PROFILE_READY &&
            !UserProfileUtils.isHandleMissing(currentProfile)

    companion object {
        private val LOG_LOGOUT = SsoTokenStore.decrypt("")
        private val LOG_LOGOUT_STORE = SsoTokenStore.decrypt("")
        private val LOG_NO_PROFILES = SsoTokenStore.decrypt("")
        private val LOG_PRIMARY_LANG = SsoTokenStore.decrypt("")
        private val LOG_USER_SESSION = SsoTokenStore.decrypt("")
        private val LOG_PROFILE_MATCHED = SsoTokenStore.decrypt("")
        private val LOG_PIN_UNLOCKED = SsoTokenStore.decrypt("")
        private val KEY_PROFILES = SsoTokenStore.decrypt("")
        private val LOG_PIN_CHECK = SsoTokenStore.decrypt("")
        private val LOG_ACTIVATE = SsoTokenStore.decrypt("")
        private val LOG_ALREADY_LOGGED_IN = SsoTokenStore.decrypt("")
        private val LOG_PIN_LOCKED = SsoTokenStore.decrypt("")
        private val LOG_PROFILE_SELECTED = SsoTokenStore.decrypt("")
        private val TAG = SsoTokenStore.decrypt("")
        private val LOG_PROFILE_NOT_FOUND = SsoTokenStore.decrypt("")
        private val LOG_LOGOUT_NO_STORE = SsoTokenStore.decrypt("")
        private val LOG_ACTIVATED = SsoTokenStore.decrypt("")
        private val LOG_USER_GUID = SsoTokenStore.decrypt("")
        private val LOG_LOGGED_OUT = SsoTokenStore.decrypt("")
        private val LOG_PROFILE_LOCKED = SsoTokenStore.decrypt("")
        private val LOG_SESSION_STARTED = SsoTokenStore.decrypt("")
        private val LOG_PROFILE_GATE = SsoTokenStore.decrypt("")

        // Runs the block on the Default dispatcher in GlobalScope, so it is not tied to this
        // object's lifetime. Callers return at once without waiting for it to finish.
        @JvmStatic
        fun launchCoroutine(block: suspend () -> Unit) {
            GlobalScope.launch(Dispatchers.Default, CoroutineStart.DEFAULT) {
                block()
            }
        }
    }
}
