package app.achievement

import android.content.Context
import app.lifecycle.ActivityLifecycleListener
import app.memory.ProcessMemoryCollector
import app.memory.SystemMemoryCollector
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.SystemPerformanceTraceReported
import com.netflix.mediaclient.service.NetflixPlatform
import org.json.JSONObject
import performance.capture.BatteryCapture
import performance.capture.CpuCapture
import performance.capture.FpsCapture
import threading.DefaultHandlerThreadProvider

/**
 * QoE's performance captures: they sample while the SDK's UI is in the foreground; when it goes to
 * the background, what they sampled is reported to client logging and cleared.
 */
class AchievementFlowSource(
    context: Context,
    @Suppress("UNUSED_PARAMETER") netflixPlatform: NetflixPlatform,
    entries: List<FlowSourceEntry>,
) : ActivityLifecycleListener {
    private val handlerThreadProvider = DefaultHandlerThreadProvider()
    private val captures = entries.map { it.create(context, handlerThreadProvider) }

    override fun onStart() {
        captures.forEach { it.start() }
    }

    override fun onStop() {
        captures.forEach { it.stop() }
        handlerThreadProvider.handler.post {
            val data = JSONObject()
            captures.forEach { capture ->
                val json = capture.toJson()
                json.keys().forEach { data.put(it, json.get(it)) }
                capture.reset()
            }
            if (data.length() > 0) Logger.logEvent(SystemPerformanceTraceReported(data, null, System.currentTimeMillis()))
        }
    }

    companion object {
        private const val CAPTURE_INTERVAL_MILLIS = 1000L

        fun flowA() = FlowSourceEntry { context, threads -> BatteryCapture(context, threads, CAPTURE_INTERVAL_MILLIS) }

        fun flowB() = FlowSourceEntry { _, threads -> CpuCapture(threads, CAPTURE_INTERVAL_MILLIS) }

        fun flowC() = FlowSourceEntry { _, threads -> FpsCapture(threads, CAPTURE_INTERVAL_MILLIS) }

        fun flowDEntries() = listOf(
            FlowSourceEntry { context, threads -> ProcessMemoryCollector(context, threads, null, CAPTURE_INTERVAL_MILLIS) },
            FlowSourceEntry { context, threads -> SystemMemoryCollector(context, threads, null, CAPTURE_INTERVAL_MILLIS) },
        )
    }
}
