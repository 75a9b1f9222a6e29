package com.netflix.mediaclient.ui.impl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUi
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider

/** Client logging of the games menu button, the game's way into the SDK's screens. */
class SdkUICL {
    fun logShowNetflixAccessButtonApi() {
        Log.info(TAG, "show menu button")
    }

    fun logHideNetflixAccessButtonApi() {
        Log.info(TAG, "hide menu button")
    }

    fun logNetflixAccessButtonApiError(message: String, gamePlaySessionId: String?) {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(null, ErrorType.config, ErrorDetails(message, null, false, null, null), gamePlaySessionId),
        )
    }

    fun logNetflixAccessButtonDisplayed() {
        Logger.INSTANCE.logEvent(Presented(AppView.netflixGameMenu, false, null))
    }

    /** Selecting the button asks for the SDK's screens. */
    fun logNetflixAccessButtonSelected() {
        Logger.INSTANCE.logEvent(NetflixUi(null, NetflixPlatformProvider.getGamePlaySessionId()))
    }

    private companion object {
        const val TAG = "SdkUICL"
    }
}
