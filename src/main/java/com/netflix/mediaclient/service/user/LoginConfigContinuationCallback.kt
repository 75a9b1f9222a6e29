/*
 * Handles the result of a login-configuration fetch for LoginConfigLoader and reports either a
 * config or an error through the owner. Both paths first clear the owner's loginConfigFetcher. On
 * success, the data is cached in memory, written as JSON under a preference key and passed to
 * notifySuccess.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import app.login.LoginCallback

class LoginConfigContinuationCallback(private val owner: LoginConfigLoader) : LoginCallback
{
    companion object
    {
        private lateinit var configFailedMsg: String
        private lateinit var configLogTag: String
        private lateinit var cachedConfigKey: String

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

            configFailedMsg         = SsoTokenStore.decrypt("")
            configLogTag            = SsoTokenStore.decrypt("")
            cachedConfigKey         = SsoTokenStore.decrypt("")
        }
    }

    /**
     * Called on failure; falls back to an already known config if there is one.
     * @param status result of call
     */
    override fun onFailure(status: Status)
    {
        owner.loginConfigFetcher = null
        // A config the owner already knows turns the failure into a success report, so the caller
        // gets that config instead of the status.
        val config = owner.getLoginConfig()
        if (config == null)
        {
            owner.notifyFailure(status)
        }
        else
        {
            Log.info(configLogTag, configFailedMsg)
            owner.notifySuccess(config)
        }
    }

    override fun onSuccess(data: NgpLoginConfigurationQuery.Data)
    {
        owner.loginConfigFetcher = null
        owner.cachedLoginConfig = data
        LocalePreferences.putString(owner.context, cachedConfigKey, JsonUtils.gson.toJson(data))
        owner.notifySuccess(data)
    }
}
