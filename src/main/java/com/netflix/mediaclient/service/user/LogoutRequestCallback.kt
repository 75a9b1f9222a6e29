/*
 * Finishes a logout request. It clears the agent's in-progress flag, logs the outcome, clears the
 * session with the reason given at construction and tells the optional callback.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import app.login.LogoutCallback
import platform.activity.StatusConstants

/**
 * Helper logout callback.
 */
internal class LogoutRequestCallback(
    private val agent: AccountAgent,
    private val logoutReason: LogoutReason,
    private val callback: UserAgentCallback?
) : LogoutCallback {

    override fun onLogoutRequestDone(message: String?, res: Status) {
        // The flag is cleared first, so it is already false even if clearSession throws further
        // down.
        agent.logoutInProgress.set(false)

        if (res.isSuccess) {
            Log.debug(TAG, successMessage)
        } else {
            Log.warn(TAG, failureMessage)
        }
        // The session is cleared whether the request succeeded or failed. A failed server logout
        // still logs the user out locally.
        agent.clearSession(logoutReason)
        // The callback always gets StatusConstants.OK and a null message, whatever res was. A null
        // callback is skipped.
        callback?.onLogoutComplete(StatusConstants.OK, null)
    }

     companion object {
        private lateinit var TAG: String
        private lateinit var successMessage: String
        private lateinit var callbackMessage: String
        private lateinit var failureMessage: String
        private lateinit var statusParamName: String

        init {
            `LogoutRequestCallback$initStrings`(false)
        }

        @JvmStatic
        fun `LogoutRequestCallback$initStrings`(reinit: Boolean) {
        	if (reinit) {
        		`LogoutRequestCallback$initStrings`(false)
        	}
        	successMessage = SsoTokenStore.decrypt("")
        	callbackMessage = SsoTokenStore.decrypt("")
        	failureMessage = SsoTokenStore.decrypt("")
        	statusParamName = SsoTokenStore.decrypt("")
        	TAG = SsoTokenStore.decrypt("")
        }
    }
}
