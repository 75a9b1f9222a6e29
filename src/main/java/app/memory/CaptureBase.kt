package app.memory

import capture.CaptureConfig
import capture.CaptureType
import com.netflix.cl.model.Data
import org.json.JSONObject
import performance.capture.PerformanceCapture

/**
 * Base of the performance captures: a capture samples while started, and its JSON holds each
 * named sample's summary statistics.
 */
abstract class CaptureBase(val captureType: CaptureType, val config: CaptureConfig?) : PerformanceCapture {
    var started = false

    abstract fun hasSamples(): Boolean

    abstract fun snapshot(): Map<String, Any>

    open fun isAvailable(): Boolean = true

    open fun capture() {}

    fun collectSample() = capture()

    override fun toJson(): JSONObject {
        val json = JSONObject()
        for ((name, stats) in snapshot()) json.put(name, (stats as Data).toJSONObject())
        return json
    }
}
