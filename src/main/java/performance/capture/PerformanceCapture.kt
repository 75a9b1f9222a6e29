package performance.capture

import org.json.JSONObject

/**
 * A capture that QoE samples while the SDK's UI is in the foreground. Its JSON holds what it
 * sampled since the last reset; reset runs on the capture's thread.
 */
interface PerformanceCapture {
    fun start()

    fun stop()

    fun reset()

    fun toJson(): JSONObject
}
