package com.netflix.games.performance.telemetry

/**
 * The game's view of the SDK's telemetry.
 */
interface TelemetryApi {
    /** Whether the game may attribute its players to marketing sources, as the SDK's config says. */
    fun shouldEnablePlayerAttribution(): Boolean
}

/**
 * What the Unity plugin asks of telemetry beyond TelemetryApi.
 */
interface TelemetryExtendedApi : TelemetryApi {
    /** Logs an event that the game defines: its client logging type name and its fields as JSON. */
    fun sendCLEvent(clTypeName: String, eventDataJson: String)
}
