/*
 * Refreshes the signed-in account's profile list in the background and hands the outcome to an
 * optional callback on the main thread. refresh builds a SessionFetcher on the host's GraphQL
 * repository and launches a coroutine on the default dispatcher. On an OK response it replaces the
 * account manager's profiles and reselects the profile whose GUID equals the stored token,
 * carrying over any gamer credentials that profile lacks, then saves the list. If no profile
 * matches, ensureProfileGate runs instead of a reselection. The companion's log strings are set
 * once, when the class initializes.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import app.artwork.GraphQLArtworkRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.SessionFetcher
import platform.activity.ErrorStatus
import kotlinx.coroutines.Dispatchers

class AccountRefresher(val serviceHost: AccountAgent)
{
    companion object
    {
        private lateinit var profileLogTag: String
        private lateinit var responsePrefix: String
        private lateinit var missingAccessTokenMsg: String
        private lateinit var refreshFailedMsg: String
        private lateinit var matchedProfileMsg: String
        private lateinit var currentProfileMsg: String
        private lateinit var missingGamerIdMsg: String
        private lateinit var refreshDoneMsg: String
        private lateinit var mainLogTag: String
        private lateinit var noProfilesMsg: String
        private lateinit var gamerIdPresentMsg: String
        private lateinit var accessTokenPresentMsg: String

        init
        {
            initStrings(false)
        }

        /**
         * Loads the obfuscated string constants.
         */
        private fun initStrings(forceInit: Boolean)
        {
            if (forceInit)
            {
                initStrings(false)
            }

            profileLogTag          = SsoTokenStore.decrypt("")
            responsePrefix         = SsoTokenStore.decrypt("")
            missingAccessTokenMsg  = SsoTokenStore.decrypt("")
            refreshFailedMsg       = SsoTokenStore.decrypt("")
            matchedProfileMsg      = SsoTokenStore.decrypt("")
            currentProfileMsg      = SsoTokenStore.decrypt("")
            missingGamerIdMsg      = SsoTokenStore.decrypt("")
            refreshDoneMsg         = SsoTokenStore.decrypt("")
            mainLogTag             = SsoTokenStore.decrypt("")
            noProfilesMsg          = SsoTokenStore.decrypt("")
            gamerIdPresentMsg      = SsoTokenStore.decrypt("")
            accessTokenPresentMsg  = SsoTokenStore.decrypt("")
        }
    }

    /**
     * Returns at once, because the fetch, the profile update and the callback all run in a
     * coroutine. When temporaryFailure is false and the fetch fails, getProfileGateReason is also
     * called on the account manager.
     */
    fun refresh(callback: RefreshAccountWorkflow.RefreshAccountCallback?, temporaryFailure: Boolean)
    {
        serviceHost.appContext
        val packageName = serviceHost.userAccountManager.context.packageName
        val tag = "${packageName}${SsoTokenStore.decrypt("")}"
        Log.debug(SsoTokenStore.decrypt(""), tag)
        // The cast requires the host's repository to be a GraphQLArtworkRepository; any other type
        // throws ClassCastException here.
        val fetcher = SessionFetcher(serviceHost.getGraphQLRepository() as GraphQLArtworkRepository)
        CoroutineScope(Dispatchers.Default).launch {
            val response = fetcher.fetchSession()
            if (response.status == StatusCode.OK)
            {
                Log.debug(mainLogTag, "${responsePrefix}${response.data}")
                val accountManager = serviceHost.userAccountManager
                val responseData = response.data!!
                val profiles = responseData.profiles
                if (profiles != null)
                {
                    // The new list is stored before matching, so it replaces the old one whether
                    // or not the current profile is found.
                    accountManager.profiles = profiles
                    Log.debugFormat(profileLogTag, currentProfileMsg, accountManager.userStore.token)
                    var profileMatched = false

                    // keep the current profile selected, carrying over its gamer credentials if the refreshed one lacks them
                    for (p in profiles)
                    {
                        // A profile with a null GUID never matches, even when the stored token is
                        // null.
                        if (p.profileGuid != null && p.profileGuid == accountManager.userStore.token)
                        {
                            Log.debugFormat(profileLogTag, matchedProfileMsg, p)
                            val listener = accountManager
                            val oldProfile = listener.currentProfile
                            val oldGamerId = oldProfile?.gamerProfileId
                            val oldGamerToken = oldProfile?.gamerAccessToken
                            if (p.gamerProfileId != null)
                            {
                                Log.debugFormat(profileLogTag, gamerIdPresentMsg, p.gamerProfileId)
                            }
                            else
                            {
                                Log.debugFormat(profileLogTag, missingGamerIdMsg, oldGamerId)
                                // If the fresh profile has no gamer id and the old one had, say,
                                // g1, p takes g1; with no old profile it stays null.
                                p.gamerProfileId = oldGamerId
                            }
                            if (p.gamerAccessToken != null)
                            {
                                Log.debugFormat(profileLogTag, accessTokenPresentMsg, "***")
                            }
                            else
                            {
                                // The token itself is never logged: the argument is the mask when
                                // an old token exists and null otherwise.
                                Log.debugFormat(profileLogTag, missingAccessTokenMsg, oldGamerToken?.let { "***" })
                                p.gamerAccessToken = oldGamerToken
                            }
                            // p is an element of the stored list, so the carried-over credentials
                            // also reach the list saved below.
                            listener.currentProfile = p
                            profileMatched = true
                            // Only the first matching profile is used.
                            break
                        }
                    }
                    if (!profileMatched)
                    {
                        accountManager.ensureProfileGate()
                    }
                    // Saves the list as modified above; when profiles is null, nothing is replaced
                    // or saved.
                    UserProfileUtils.saveProfiles(accountManager.context, accountManager.profiles)
                }
                else
                {
                    Log.error(profileLogTag, noProfilesMsg)
                }
                Log.debugFormat(mainLogTag, refreshDoneMsg, packageName)
            }
            else
            {
                Log.errorFormat(mainLogTag, refreshFailedMsg, packageName)
                if (!temporaryFailure)
                {
                    serviceHost.userAccountManager.getProfileGateReason()
                }
            }
            // Runs after both success and failure; the callback gets whatever data the response
            // holds, together with its status wrapped in ErrorStatus.
            withContext(Dispatchers.Main)
            {
                callback?.onAccountDataRefreshDone(response.data, ErrorStatus(response.status))
            }
        }
    }
}
