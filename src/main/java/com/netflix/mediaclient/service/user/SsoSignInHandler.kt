/*
 * Signs a user in with an SSO token, either one passed in or one read from the SSO store, and
 * reports the outcome as a Status. signInWithStoredToken reads the store through a callback and
 * returns MISSING_SSO_TOKEN when no token comes back. Otherwise it hands the token to
 * signInWithToken. That method authenticates through SignInHandler, then passes the returned
 * session to the inherited handleLoginResult. A failed authentication clears the stored token, and
 * success or failure of the final step is logged as a sign-in event.
 */
package com.netflix.mediaclient.service.user

import android.os.Handler
import app.drm.AuthService
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.SignInSucceeded
import com.netflix.cl.model.event.discrete.game.mobile.SignedInFailedWithErrors
import com.netflix.cl.model.game.mobile.AuthType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.NgpStoreApi.NgpSsoStoreBlob
import app.telemetry.CacheConfig
import app.telemetry.ClEventSink
import app.artwork.GraphQLArtworkRepository
import app.login.SignInHandler
import deviceid.SsoTokenReadListener
import platform.activity.StatusConstants

class SsoSignInHandler(
    handler: Handler,
    accountAgent: AccountAgent,
    authService: AuthService,
    val storeApi: NgpStoreApi,
    eventLogger: CacheConfig
) : AbstractProfileSelector(handler, accountAgent, authService) {

    /**
     * Exposes the constructor's logger under the ClEventSink type that SignInHandler accepts.
     */
    val eventLogger: ClEventSink = eventLogger

    suspend fun signInWithToken(ssoToken: String): Status {
        val preferredLanguage = userComponents.getCurrentAppLanguage()
        val graphQLRepository = userComponents.getGraphQLRepository() as GraphQLArtworkRepository
        val signInHandler = SignInHandler(ssoToken, preferredLanguage, graphQLRepository, eventLogger)

        userComponents.logger.leaveBreadcrumb(SsoTokenStore.decrypt(""))
        val authResult = signInHandler.signIn()


        // A non-success status and a missing session both count as failure: the stored SSO token
        // is cleared by saving null, and the authentication status is returned.
        if (authResult.status != StatusConstants.SUCCESS || authResult.session == null) {
            Log.warn(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt("") + authResult.status)
            val store = SsoTokenStore(context, userComponents.agentManager)
            Log.debugFormat(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""), store.packageName, SsoTokenStore.decrypt(""))
            store.saveSsoToken(null)
            return authResult.status
        }


        Log.debug(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
        // The !! cannot fail, because the null-session case returned above.
        val status = handleLoginResult(authResult.session!!)
        return if (status == StatusConstants.SUCCESS) {
            Log.debug(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt(""))
            Log.info(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt(""))


            val event = SignInSucceeded(AuthType.sso)
            Logger.INSTANCE.logEvent(event)

            val localePrefs = context
            // This boolean preference is set only after handleLoginResult succeeds.
            LocalePreferences.putBoolean(localePrefs, SsoTokenStore.decrypt(""), true)
            StatusConstants.SUCCESS
        } else {
            Log.error(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt(""))
            Log.info(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt("") + status)
            // The failure event carries the status code's name and its numeric value as text.
            val errorDetails = ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), false, null, null)
            val event = SignedInFailedWithErrors(errorDetails, AuthType.sso)
            Logger.INSTANCE.logEvent(event)

            status
        }
    }

    /**
     * If no token is read, SignInHandler is never reached.
     */
    suspend fun signInWithStoredToken(): Status {
        Log.debug(SsoTokenStore.decrypt(""), appPackageName + SsoTokenStore.decrypt(""))
        // suspendCoroutine is not cancellable, so the caller waits until SsoStoreCallback resumes
        // it with the blob, which may be null.
        val blob = kotlin.coroutines.suspendCoroutine<NgpSsoStoreBlob?> { continuation ->
            storeApi.readSsoStore(SsoTokenReadListener(System.currentTimeMillis(), appPackageName, SsoStoreCallback(continuation)))
        }
        // This covers both a missing blob and a blob without a token.
        if (blob?.ssoToken == null) {
            Log.errorFormat(
                SsoTokenStore.decrypt(""),
                SsoTokenStore.decrypt(""),
                appPackageName
            )
            return StatusConstants.MISSING_SSO_TOKEN
        }
        Log.debug(
            SsoTokenStore.decrypt(""),
            appPackageName + SsoTokenStore.decrypt("")
                    + SsoTokenStore.decrypt("")
        )

        userComponents.logger.leaveBreadcrumb(SsoTokenStore.decrypt(""))
        // The token was checked for null just above.
        return signInWithToken(blob.ssoToken!!)
    }
}
