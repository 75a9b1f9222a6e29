/*
 * Finishes a password login started by LoginManager.login by turning the session result into a
 * status for the PasswordLoginCallback. A successful result with data goes through
 * workflow.handleLoginResult. A non-negative status code from it counts as a sign-in, which is
 * logged as an event, recorded as a true preference flag and reported as OK. Other outcomes go to
 * LoginManager.notifyFailure, except that a failed or empty result is first retried once when
 * retryOnFailure is set.
 */
package com.netflix.mediaclient.service.user

import accountdata.AccountRefreshData
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.LocalePreferences
import app.login.SessionCallback
import platform.activity.StatusConstants

class PasswordLoginHandler(private val workflow: LoginManager,
            private val callback: PasswordLoginCallback,
            private val retryOnFailure: Boolean,
            private val params: LoginParams
        ) : SessionCallback
{
    companion object
    {
        private lateinit var loginLogTag: String
        private lateinit var retryingLoginMsg: String
        private lateinit var loginSucceededMsg: String
        private lateinit var loginFailedMsg: String
        private lateinit var rememberLoginKey: String
        private lateinit var loginCompleteMsg: String
        private lateinit var loginErrorPrefix: String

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

            loginLogTag        = SsoTokenStore.decrypt("")
            retryingLoginMsg   = SsoTokenStore.decrypt("")
            loginSucceededMsg  = SsoTokenStore.decrypt("")
            loginFailedMsg     = SsoTokenStore.decrypt("")
            rememberLoginKey   = SsoTokenStore.decrypt("")
            loginCompleteMsg   = SsoTokenStore.decrypt("")
            loginErrorPrefix   = SsoTokenStore.decrypt("")
        }
    }

    override fun onResult(data: AccountRefreshData?, status: Status)
    {
        // A success status with null data is treated as a failure and may be retried.
        if (status.isSuccess() && data != null)
        {
            val loginResult = workflow.handleLoginResult(data)
            // For example, a code of 0 counts as success and -1 as failure.
            if (loginResult.statusCode.value >= 0)
            {
                Log.debug(loginLogTag, "${workflow.appPackageName}${loginSucceededMsg}")
                Log.debug(loginLogTag, "${workflow.appPackageName}${loginCompleteMsg}")
                Logger.logEvent(SignInSucceeded(AuthType.password))
                LocalePreferences.putBoolean(workflow.userComponents.appContext, rememberLoginKey, true)
                // The callback gets StatusConstants.OK rather than loginResult, even when that
                // result has a positive code.
                callback.onPasswordLoginComplete(StatusConstants.OK)
            }
            else
            {
                Log.error(loginLogTag, "${workflow.appPackageName}${loginFailedMsg}")
                LoginManager.notifyFailure(workflow, callback, loginResult)
            }
        }
        else if (retryOnFailure)
        {
            Log.debug(loginLogTag, retryingLoginMsg)
            // Passing false limits the retry to one extra attempt, reported to the same callback.
            workflow.login(params, callback, false)
        }
        else
        {
            Log.error(loginLogTag, loginErrorPrefix + status.getStatusCode())
            LoginManager.notifyFailure(workflow, callback, status)
        }
    }
}
