package com.netflix.mediaclient.service.user

import android.os.Handler
import app.drm.AuthService
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import app.artwork.GraphQLArtworkRepository
import app.login.LoginFetcher

class LoginManager(handler: Handler, userAgent: AccountAgent, authService: AuthService) : AbstractProfileSelector(handler, userAgent, authService)
{
    companion object
    {
        /**
         * Logs the failed sign-in and reports the status to the callback.
         *
         * @param workflow
         * @param callback
         * @param status
         */
        @JvmStatic
        fun notifyFailure(workflow: LoginManager, callback: PasswordLoginCallback, status: Status)
        {
            Log.debug(SsoTokenStore.decrypt(""), workflow.appPackageName + SsoTokenStore.decrypt("") + status)
            Logger.logEvent(SignedInFailedWithErrors(ErrorDetails(status.getStatusCode().name, status.getStatusCode().value.toString(), true, null, null), AuthType.password))
            callback.onPasswordLoginComplete(status)
        }
    }

    /**
     * @param params parameters and data for logging in
     * @param callback response after login
     * @param doRetry if true, call login again upon failure
     */
    fun login(params: LoginParams, callback: PasswordLoginCallback, doRetry: Boolean)
    {
        val oldGuid = userComponents.userAccountManager.userStore.token
        if (oldGuid != null)
        {
            val message = SsoTokenStore.decrypt("") + oldGuid
            Log.warn(SsoTokenStore.decrypt(""), message)
        }
        userComponents.userAccountManager.userStore.setToken(SsoTokenStore.decrypt(""))
        val handler = PasswordLoginHandler(this, callback, doRetry, params)
        LoginFetcher(userComponents.getGraphQLRepository() as GraphQLArtworkRepository, params, handler).fetch()
    }
}
