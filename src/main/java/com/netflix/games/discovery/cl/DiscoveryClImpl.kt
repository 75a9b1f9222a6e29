package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.mediaclient.Log
import java.util.UUID

/** The discovery client logging on the SDK's client logger. */
class DiscoveryClImpl : DiscoveryCl {
    /** Whether the continue-to-play button's impression was logged; it is logged once. */
    val continueToPlayImpressionLogged = java.util.concurrent.atomic.AtomicBoolean(false)

    override fun createSharedMetadataUUID(): String = UUID.randomUUID().toString()

    override fun logPageRequest() {
        Log.debug(TAG, "page request")
    }

    override fun logImpression(trackingInfo: TrackingInfo) {
        Logger.logEvent(Presented(AppView.boxArt, false, trackingInfo))
    }

    override fun logSelection(trackingInfo: TrackingInfo) {
        Logger.logEvent(Selected(AppView.boxArt, AppView.netflixGameMenu, CommandValue.LearnMoreCommand, trackingInfo))
    }

    override fun logClick(sharedMetadataUUID: String, trackingInfo: TrackingInfo) {
        Logger.logEvent(CrossPlatformSharedMetadata(sharedMetadataUUID, trackingInfo))
    }

    override fun logGameDetailsLaunch(trackingInfo: TrackingInfo) {
        Logger.logEvent(Selected(AppView.gameDetails, AppView.boxArt, CommandValue.LearnMoreCommand, trackingInfo))
    }

    override fun logCommand(appView: AppView, command: CommandValue) {
        Logger.logEvent(Selected(appView, AppView.netflixGameMenu, command, null))
    }

    override fun logError(message: String) {
        Log.error(TAG, message)
    }

    override fun log(message: String) {
        Log.debug(TAG, message)
    }

    private companion object {
        const val TAG = "nf_discovery"
    }
}
