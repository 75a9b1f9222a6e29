/*
 * Gathers named numeric samples into per-name SummaryAccumulator entries and reports their
 * summaries. start posts the shared CaptureTicker, which calls collectSample and reposts itself
 * every intervalMillis; stop removes it from the handler. Subclasses feed values through
 * recordSample, and snapshot returns summaries only for names that have samples. Outside
 * Robolectric, recordSample and reset must run on the PerformanceCapture thread. The handler
 * provider must be a DefaultHandlerThreadProvider, or the casts in start, stop and the ticker
 * throw ClassCastException.
 */
package performance.capture

import android.os.Build
import android.text.TextUtils
import app.memory.CaptureBase
import app.metrics.SummaryAccumulator
import capture.CaptureConfig
import capture.CaptureType
import com.unity3d.player.UnityPlayerActivity
import logging.BaseCompanion
import threading.DefaultHandlerThreadProvider
import threading.HandlerThreadProvider

public abstract class PerformanceCaptureBase(
    captureType: CaptureType,
    capture: CaptureConfig?,
    @JvmField public val handlerThreadProvider: HandlerThreadProvider,
    @JvmField public val intervalMillis: Long,
) : CaptureBase(captureType, capture) {

    /**
     * Insertion order is kept, so snapshot lists names in the order they were first recorded.
     */
    @JvmField public val captures: LinkedHashMap<String, SummaryAccumulator> = LinkedHashMap()
    @JvmField public val ticker: CaptureTicker = CaptureTicker(this)

    public companion object DefaultCaptureType :
        BaseCompanion(UnityPlayerActivity.adjustValue("3E151F0701130A041C0D152E001E15121717"))

    /**
     * Returns false for an empty map, and true as soon as any accumulator has samples.
     */
    override fun hasSamples(): Boolean {
        if (captures.isEmpty()) return false
        for (acc in captures.values) {
            if (acc.hasSamples()) return true
        }
        return false
    }

    /**
     * Clears each accumulator in place instead of removing it, so names keep their order for later
     * snapshots.
     */
    override fun reset() {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            assertCaptureThread()
        }
        for (acc in captures.values) {
            acc.sum = 0.0
            acc.count = 0L
            acc.min = Double.MAX_VALUE
            acc.max = Double.MIN_VALUE
        }
    }

    final override fun start() {
        if (!started) started = true
        (handlerThreadProvider as DefaultHandlerThreadProvider).handler.post(ticker)
    }

    final override fun stop() {
        if (started) started = false
        (handlerThreadProvider as DefaultHandlerThreadProvider).handler.removeCallbacks(ticker)
    }

    final override fun snapshot(): LinkedHashMap<String, Any> {
        val result = LinkedHashMap<String, Any>()
        for ((key, acc) in captures) {
            if (acc.hasSamples()) {
                // Only accumulators that report samples reach this line, and each one must give a
                // non-null summary or the call throws.
                result[key] = acc.toSummaryStatistics()!!
            }
        }
        return result
    }

    public fun recordSample(captureName: String, value: Double) {
        if (!TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            assertCaptureThread()
        }
        // The first sample for a name creates its accumulator, and later samples add to that same
        // accumulator.
        val acc = captures.getOrPut(captureName) { SummaryAccumulator(captureName, false) }
        acc.addSample(value)
    }
}
