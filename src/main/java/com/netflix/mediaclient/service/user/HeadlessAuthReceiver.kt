/*
 * Logs the user in or out when a matching broadcast arrives, once the platform is ready. Each
 * broadcast starts a coroutine on the agent's own scope with Dispatchers.Default. The coroutine
 * waits for the platform, then picks an action by the intent's action string: a password login
 * built from the intent's extras, or a client logout. One callback object logs each outcome, and
 * after a login it selects a profile. The action names, extra keys and log text come from two
 * nested holder objects, each filled once by its init block.
 */
package com.netflix.mediaclient.service.user

import agents.PlatformAwaiter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.nfgsdk.internal.GameAppContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Debug receiver that logs in or out from broadcast intents once the platform is ready.
 */
internal class HeadlessAuthReceiver(private val agent: AccountAgent): BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // onReceive runs on the main thread, so awaiting the platform happens in a coroutine
        // instead and onReceive returns at once.
        agent.launch(Dispatchers.Default) {
            // This suspends until the platform from getOrCreateNetflixPlatform is ready, and its
            // result decides between acting and only warning.
            val platform = PlatformAwaiter.awaitPlatform(
                NetflixPlatformProvider.getOrCreateNetflixPlatform(GameAppContext.from(context))
            )
            if (platform.isSuccess()) {
                val userAgentCallback = object : UserAgentCallback {
                    override fun onLoginComplete(status: Status, userId: String?, name: String?) {
                        Log.debug(AuthBroadcastStrings.TAG, AuthBroadcastStrings.loginMessage)
                        // Picks the first profile that is not a kids profile. For profiles [kids,
                        // A, B] it picks A. If the list is null or holds only kids profiles,
                        // selectProfile is called with a null guid.
                        val profile = agent.getAllProfiles()?.firstOrNull { !it.isKidsProfile() }
                        agent.selectProfile(profile?.profileGuid, null, null)
                    }

                    override fun onLogoutComplete(status: Status, message: String?) {
                        Log.debug(AuthBroadcastStrings.TAG, AuthBroadcastStrings.logoutMessage)
                    }

                    override fun onProfileChangeComplete(status: Status, userId: String?,
                        name: String?, localizedMessage: String?) {
                        Log.debug(AuthBroadcastStrings.TAG, AuthBroadcastStrings.profileChangeMessage)
                    }

                    fun onRefreshProfilesComplete(status: Status) {
                        Log.debug(AuthBroadcastStrings.TAG, AuthBroadcastStrings.refreshMessage)
                    }
                }

                val intentAction = intent.action
                // A null action, or one that matches neither branch below, does nothing.
                if (intentAction != null) {
                    when (intentAction) {
                        // If the username or password extra is missing, !! throws inside the
                        // coroutine, so no login request is made.
                        HeadlessLoginStrings.loginAction ->
                            agent.loginUser(
                                LoginParams(
                                    intent.getStringExtra(HeadlessLoginStrings.usernameExtra)!!,
                                    intent.getStringExtra(HeadlessLoginStrings.passwordExtra)!!,
                                    null,
                                    null,
                                    false,
                                    0,
                                    null,
                                    null,
                                    LoginSource.DEBUG
                                ), userAgentCallback
                            )
                        // The logout call holds the agent's monitor, so it cannot interleave with
                        // other code that synchronizes on the same agent.
                        HeadlessLoginStrings.logoutAction -> synchronized (agent) {
                            agent.performClientLogout(LogoutReason.DEBUG, userAgentCallback)
                        }
                    }
                }
            } else {
                // When the platform fails, only this warning is logged and no login or logout is
                // attempted.
                Log.warn(HeadlessLoginStrings.TAG, HeadlessLoginStrings.failureMessage)
            }
        }
    }

    /**
     * Holds the action names, extra keys and log tag read in onReceive. Its init block fills every
     * lateinit field on first access, so onReceive never reads one unset.
     */
    private object HeadlessLoginStrings {
        @JvmStatic
        lateinit var TAG: String
        @JvmStatic
        lateinit var loginAction: String
        @JvmStatic
        lateinit var usernameExtra: String
        @JvmStatic
        lateinit var passwordExtra: String
        @JvmStatic
        lateinit var logoutAction: String
        @JvmStatic
        lateinit var failureMessage: String
        @JvmStatic
        lateinit var illegalStateMessage: String
        @JvmStatic
        lateinit var contextParamName: String

        init {
            `HeadlessAuthReceiver$HeadlessLoginStrings$initStrings`(false)
        }

        @JvmStatic
        fun `HeadlessAuthReceiver$HeadlessLoginStrings$initStrings`(reinit: Boolean) {
        	// With reinit set to true, the fill pass runs once more before the normal pass.
        	if (reinit) {
        		`HeadlessAuthReceiver$HeadlessLoginStrings$initStrings`(false)
        	}
        	loginAction = SsoTokenStore.decrypt("")
        	illegalStateMessage = SsoTokenStore.decrypt("")
        	failureMessage = SsoTokenStore.decrypt("")
        	TAG = SsoTokenStore.decrypt("")
        	contextParamName = SsoTokenStore.decrypt("")
        	usernameExtra = SsoTokenStore.decrypt("")
        	logoutAction = SsoTokenStore.decrypt("")
        	passwordExtra = SsoTokenStore.decrypt("")
        }
    }

    /**
     * Holds the log tag and messages used by the callback. Its init block fills them on first
     * access, just as the other holder does.
     */
    private object AuthBroadcastStrings {
        @JvmStatic
        lateinit var TAG: String
        @JvmStatic
        lateinit var loginMessage: String
        @JvmStatic
        lateinit var logoutMessage: String
        @JvmStatic
        lateinit var profileChangeMessage: String
        @JvmStatic
        lateinit var refreshMessage: String
        @JvmStatic
        lateinit var noProfileMessage: String
        @JvmStatic
        lateinit var statusParamName: String

        init {
            `HeadlessAuthReceiver$AuthBroadcastStrings$initStrings`(false)
        }

        @JvmStatic
        fun `HeadlessAuthReceiver$AuthBroadcastStrings$initStrings`(reinit: Boolean) {
        	if (reinit) {
        		`HeadlessAuthReceiver$AuthBroadcastStrings$initStrings`(false)
        	}
        	loginMessage = SsoTokenStore.decrypt("")
        	logoutMessage = SsoTokenStore.decrypt("")
        	profileChangeMessage = SsoTokenStore.decrypt("")
        	refreshMessage = SsoTokenStore.decrypt("")
        	noProfileMessage = SsoTokenStore.decrypt("")
        	statusParamName = SsoTokenStore.decrypt("")
        	TAG = SsoTokenStore.decrypt("")
        }
    }
}
