package com.netflix.games.performance.telemetry

interface TelemetryExtendedApi : TelemetryApi {
    fun sendCLEvent(clTypeName: String, eventDataJson: String)
}
