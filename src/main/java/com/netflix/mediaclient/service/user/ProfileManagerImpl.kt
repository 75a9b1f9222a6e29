/*
 * Switches the session to a chosen profile inside a coroutine and reports the outcome only through
 * reportProfileStatus. It checks the guid against the cached profile list and the user token,
 * flushes pending log events, and makes sure the MSL cache holds a state for the profile before
 * loading it over the GraphQL repository. On success it copies gamer identifiers onto the cached
 * profile, saves the guid-to-pin map as JSON in preferences and activates the profile. On failure
 * it chooses which status to report and may request an MSL logout.
 */
package com.netflix.mediaclient.service.user

import agents.AgentBase
import agents.AgentRegistry2
import app.drm.AuthService
import app.drm.DrmLicenseAgent
import app.artwork.GraphQLArtworkRepository
import app.login.ProfileLoader
import app.offline.sync.LoggingAgent
import app.offline.sync.PeriodicReporter
import com.netflix.cl.Logger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.StringUtils
import com.netflix.msl.MslException
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import platform.activity.StatusConstants

/**
 * profileRepository is cast to DrmLicenseAgent and AgentBase, and serviceProvider to
 * PeriodicReporter. Objects of any other type make selectProfile throw ClassCastException.
 */
class ProfileManagerImpl(accountAgent: AccountAgent, val profileRepository: AuthService, val serviceProvider: LoggingAgent) : UserManagerBase2(accountAgent) {
    override fun selectProfile(guid: String?, pin: String?, callback: UserAgentCallback?) {
        // selectProfile returns as soon as the coroutine is launched, so callers learn the result
        // later, through reportProfileStatus.
        launch {
            val profiles = profileState.profiles
            var currentProfile: UserProfile? = null
            if (profiles != null && !StringUtils.isEmpty(guid)) {
                // Picks the first non-null profile whose guid equals the requested one. A null
                // profile list or an empty guid leaves currentProfile null, and the request fails.
                currentProfile = profiles.firstOrNull { p -> p != null && guid == p.profileGuid }
            }
            if (currentProfile == null) {
                Log.error(LogTag, NoProfileLogPrefix + guid)
                reportProfileStatus(StatusConstants.INVALID_PROFILE_REQUEST, callback, null)
                return@launch
            }
            if (guid == null) {
                Log.error(LogTag, NullGuidLog)
                reportProfileStatus(StatusConstants.INVALID_PROFILE_REQUEST, callback, null)
                return@launch
            }
            // The token is the fallback MSL cache key below, so an empty token ends the request
            // before any profile load.
            val userGuid: String = profileState.userStore.token
            if (StringUtils.isEmpty(userGuid)) {
                Log.error(LogTag, ProfileLogPrefix + userGuid)
                reportProfileStatus(StatusConstants.INVALID_PROFILE_REQUEST, callback, null)
                return@launch
            }
            // Flush pending log events before the profile is loaded
            val reporter = serviceProvider as PeriodicReporter
            Log.debug(FlushLogTag, FlushMessage)
            // Fails if the log flusher has not been initialized yet
            reporter.session
            Logger.INSTANCE.flush()

            val mslCacheManager = (profileRepository as DrmLicenseAgent).mslClient.cacheManager
            val entry = mslCacheManager.findState(guid)

            // If the profile has no entry yet, copy the user's entry to this profile identifier.
            if (entry == null) {
                val defaultEntry = mslCacheManager.findState(userGuid)
                if (defaultEntry != null) {
                    try {
                        // The write is synchronized on the cache manager, and it stores the same
                        // state object under the profile key that the user key already holds. If
                        // the user key has no state either, nothing is written.
                        synchronized(mslCacheManager) { mslCacheManager.statesByName[guid] = defaultEntry }
                    } catch (ignored: MslException) {
                    }
                }
            }
            val profileLoader = ProfileLoader((profileRepository as AgentBase).getGraphQLRepository() as GraphQLArtworkRepository, guid, pin)
            val loginResponse = profileLoader.loadProfile()

            if (loginResponse.status.isSucceeded() && loginResponse.profile != null) {
                val profile = loginResponse.profile
                Log.debug(LogTag, GamerLogPrefix + profile)
                // The gamer identifiers are written onto the cached UserProfile instance itself,
                // so any holder of that object sees them.
                currentProfile.setGamerProfileId(profile.gamerProfileId)
                currentProfile.setGamerAccessToken(profile.accessToken)
                currentProfile.setUcid(profile.playerId)

                // Update the local profile store
                val appStore = profileState.localStorage
                // Records the pin under the guid, then rewrites the whole map as one JSON object
                // under ProfileStorageKey. The map's lock is held while its keys and values are
                // copied.
                appStore.entries.put(guid, pin)
                val appStoreJson = JSONObject()
                synchronized(appStore.entries) {
                    try {
                        for (id in appStore.entries.keys) {
                            appStoreJson.put(id as String, appStore.entries.get(id))
                        }
                    } catch (e: JSONException) {
                    }
                }
                LocalePreferences.putString(appStore.context, ProfileStorageKey, appStoreJson.toString())

                // The profile is activated only after the store is saved, and the success status
                // is reported last.
                profileState.activateProfile(currentProfile, guid)
                reportProfileStatus(loginResponse.status, callback, null)
            } else {
                // This default failure status is replaced by the server's status only for
                // PROFILE_REJECTED, or when the active profile still has an MSL entry.
                var profileStatus: Status = StatusConstants.PROFILE_SWITCH_FAILED
                if (loginResponse.status.getStatusCode() == StatusCode.PROFILE_REJECTED) {
                    // This status code requires an MSL logout
                    profileStatus = loginResponse.status
                    Log.error(LogTag, LogoutLogPrefix + loginResponse.status)
                    session.requestMslLogout()
                } else {
                    // Keep the response status only if the current profile still has an MSL entry
                    val activeProfile = profileState.currentProfile
                    if (activeProfile != null && activeProfile.getProfileGuid() != null) {
                        // Fetches an agent from the registry by AgentKeyName and checks for an MSL
                        // entry under the currently active profile's guid, not the requested one.
                        val agent = (profileState.storeProvider as AgentRegistry2).agents[AgentKeyName] as AuthService
                        if ((agent as DrmLicenseAgent).hasEntry(activeProfile.getProfileGuid())) {
                            profileStatus = loginResponse.status
                            Log.debug(LogTag, ValidMessage)
                        } else {
                            Log.error(LogTag, MissingProfileLog)
                            session.requestMslLogout()
                        }
                    } else {
                        // With no active profile, or one with no guid, the generic failure status
                        // is kept and an MSL logout is requested.
                        Log.error(LogTag, MissingProfileLog)
                        session.requestMslLogout()
                    }
                }
                // The response message is passed along only on failure; the success path passes
                // null.
                reportProfileStatus(profileStatus, callback, loginResponse.message)
            }
        }
    }

    companion object {
        private val LogTag: String = SsoTokenStore.decrypt("")
        private val ProfileStorageKey: String = SsoTokenStore.decrypt("")
        const val DEFAULT_FLAG: kotlin.Int = 0
        private val GamerLogPrefix: String = SsoTokenStore.decrypt("")
        private val NoProfileLogPrefix: String = SsoTokenStore.decrypt("")
        private val ProfileLogPrefix: String = SsoTokenStore.decrypt("")
        private val LogoutLogPrefix: String = SsoTokenStore.decrypt("")
        private val NullGuidLog: String = SsoTokenStore.decrypt("")
        private val MissingProfileLog: String = SsoTokenStore.decrypt("")
        private val ValidMessage: String = SsoTokenStore.decrypt("")
        private val FlushLogTag: String = SsoTokenStore.decrypt("")
        private val FlushMessage: String = SsoTokenStore.decrypt("")
        private val AgentKeyName: String = SsoTokenStore.decrypt("")
    }
}
