package com.netflix.games.discovery.cl

import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo

/**
 * The client logging of the games menu's discovery: page requests, the games shown and chosen,
 * and the shared metadata id that a launched game receives.
 */
interface DiscoveryCl {
    fun createSharedMetadataUUID(): String

    fun getSessionId(): String = createSharedMetadataUUID()

    fun logPageRequest()

    fun logGamePageRequest() = logPageRequest()

    fun logImpression(trackingInfo: TrackingInfo)

    fun logGameImpression(trackingInfo: TrackingInfo) = logImpression(trackingInfo)

    fun logSelection(trackingInfo: TrackingInfo)

    fun logGameClick(trackingInfo: TrackingInfo) = logSelection(trackingInfo)

    fun logClick(sharedMetadataUUID: String, trackingInfo: TrackingInfo)

    fun logGameOpen(sharedMetadataUUID: String, trackingInfo: TrackingInfo) = logClick(sharedMetadataUUID, trackingInfo)

    fun logGameDetailsLaunch(trackingInfo: TrackingInfo)

    fun logCommand(appView: AppView, command: CommandValue)

    fun logError(message: String)

    fun log(message: String)
}
