package telemetry

import com.netflix.games.performance.telemetry.TelemetryExtendedApi

/**
 * The telemetry API that the core hands the game.
 */
class TelemetryImpl(
    private val handler: InGameEventHandler,
    private val configHolder: SdkConfigHolder,
) : TelemetryExtendedApi {
    override fun shouldEnablePlayerAttribution(): Boolean = configHolder.isPlayerAttributionEnabled()

    override fun sendCLEvent(clTypeName: String, eventDataJson: String) = handler.sendCLEvent(clTypeName, eventDataJson)
}
