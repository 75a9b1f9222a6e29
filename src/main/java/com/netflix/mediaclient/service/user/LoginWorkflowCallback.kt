/*
 * Passes the result of a password login on to the caller's UserAgentCallback and to the agent's
 * user status listeners, on the agent's handler.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status

/**
 * Login callback that notifies when log in is complete.
 */
internal class LoginWorkflowCallback(
    private val agent: AccountAgent,
    private val callback: UserAgentCallback
) : PasswordLoginCallback {

    override fun onPasswordLoginComplete(status: Status) {
        Log.debug(TAG, statusPrefix + status)

        // The caller is told on every status, failures included. It receives the current user as
        // it stands now, which may be null.
        UserProfileUtils.notifyLoginComplete(agent.handler, status, agent.userAccountManager.currentUser, callback)
        // The status listeners hear about a login only when it succeeded and a current user
        // exists. A success with no user skips them.
        if (status.isSuccess && agent.userAccountManager.currentUser != null) {
            UserStatusNotifier.postLoginNotification(agent.handler, agent.userStatusListeners)
        }
    }

    /**
     * The class's init block fills the log strings before any instance can log.
     */
    companion object {
        private lateinit var TAG: String
        private lateinit var statusPrefix: String
        private lateinit var statusParamName: String

        init {
            `LoginWorkflowCallback$initStrings`(false)
        }

        @JvmStatic
        fun `LoginWorkflowCallback$initStrings`(reinit: Boolean) {
        	if (reinit) {
        		`LoginWorkflowCallback$initStrings`(false)
        	}
        	statusPrefix = SsoTokenStore.decrypt("")
        	TAG = SsoTokenStore.decrypt("")
        	statusParamName = SsoTokenStore.decrypt("")
        }
    }
}
