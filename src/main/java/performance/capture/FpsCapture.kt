package performance.capture

import android.os.SystemClock
import android.view.Choreographer
import capture.CaptureType
import com.netflix.mediaclient.util.MainHandler
import java.util.concurrent.atomic.AtomicInteger
import threading.HandlerThreadProvider

/**
 * Samples the frames per second that the main thread drew since the last sample, counted while
 * the capture is started.
 */
class FpsCapture(handlerThreadProvider: HandlerThreadProvider, intervalMillis: Long) :
    PerformanceCaptureBase(CaptureType.Fps, null, handlerThreadProvider, intervalMillis), PerformanceCapture,
    Choreographer.FrameCallback {
    private val frames = AtomicInteger()
    private var lastMillis = SystemClock.elapsedRealtime()

    /** Whether the frame callback is posted; it stops reposting itself once the capture stops. */
    @Volatile
    private var counting = false

    override fun doFrame(frameTimeNanos: Long) {
        frames.incrementAndGet()
        counting = started
        if (counting) Choreographer.getInstance().postFrameCallback(this)
    }

    override fun capture() {
        super.capture()
        val millis = SystemClock.elapsedRealtime()
        val count = frames.getAndSet(0)
        // A sample taken while no frames were counted only starts the count, on the main thread.
        if (!counting) {
            MainHandler.handler.post {
                if (!counting) {
                    counting = true
                    Choreographer.getInstance().postFrameCallback(this)
                }
            }
        } else if (millis > lastMillis) {
            recordSample("fps", count * 1000.0 / (millis - lastMillis))
        }
        lastMillis = millis
    }
}
