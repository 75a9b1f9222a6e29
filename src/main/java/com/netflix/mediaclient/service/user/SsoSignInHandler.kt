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
import core.RepositoryProvider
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

    val eventLogger: ClEventSink = eventLogger

    suspend fun signInWithToken(ssoToken: String): Status {
        val preferredLanguage = agent.getCurrentAppLanguage()
        val graphQLRepository = (services as RepositoryProvider).getGraphQLRepository() as GraphQLArtworkRepository
        val signInHandler = SignInHandler(ssoToken, preferredLanguage, graphQLRepository, eventLogger)

        agent.getDiagnostics().tracker.track(SsoTokenStore.decrypt(""))
        val authResult = signInHandler.signIn()


        if (authResult.getStatus() != StatusConstants.SUCCESS || authResult.getSession() == null) {
            Log.warn(SsoTokenStore.decrypt(""), appId + SsoTokenStore.decrypt("") + authResult.getStatus())
            val store = tokenStore
            Log.debugFormat(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""), store.name, SsoTokenStore.decrypt(""))
            store.complete(null)
            return authResult.getStatus()
        }


        Log.debug(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
        val status = handleLoginResult(authResult.getSession())
        return if (status == StatusConstants.SUCCESS) {
            Log.debug(SsoTokenStore.decrypt(""), appId + SsoTokenStore.decrypt(""))
            Log.info(SsoTokenStore.decrypt(""), appId + SsoTokenStore.decrypt(""))


            val event = SignInSucceeded(AuthType.sso)
            Logger.INSTANCE.logEvent(event)

            val localePrefs = agent.context
            LocalePreferences.putBoolean(localePrefs, SsoTokenStore.decrypt(""), true)
            StatusConstants.SUCCESS
        } else {
            Log.error(SsoTokenStore.decrypt(""), appId + SsoTokenStore.decrypt(""))
            Log.info(SsoTokenStore.decrypt(""), appId + SsoTokenStore.decrypt("") + status)
            val errorDetails = ErrorDetails(status.statusCode.name, status.statusCode.value.toString(), false, null, null)
            val event = SignedInFailedWithErrors(errorDetails, AuthType.sso)
            Logger.INSTANCE.logEvent(event)

            status
        }
    }

    suspend fun signInWithStoredToken(): Status {
        Log.debug(SsoTokenStore.decrypt(""), appId + SsoTokenStore.decrypt(""))
        val blob = kotlin.coroutines.suspendCoroutine<NgpSsoStoreBlob?> { continuation ->
            storeApi.readSsoStore(SsoTokenReadListener(System.currentTimeMillis(), appId, SsoStoreCallback(continuation)))
        }
        if (blob?.ssoToken == null) {
            Log.errorFormat(
                SsoTokenStore.decrypt(""),
                SsoTokenStore.decrypt(""),
                appId
            )
            return StatusConstants.MISSING_SSO_TOKEN
        }
        Log.debug(
            SsoTokenStore.decrypt(""),
            appId + SsoTokenStore.decrypt("")
                    + SsoTokenStore.decrypt("")
        )

        agent.getDiagnostics().tracker.track(SsoTokenStore.decrypt(""))
        return signInWithToken(blob.ssoToken)
    }
}
