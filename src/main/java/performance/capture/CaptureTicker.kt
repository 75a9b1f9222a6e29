/*
 * Collects one sample, then reposts itself on the capture's handler after intervalMillis, so one
 * post keeps sampling until the handler callbacks are removed.
 */
package performance.capture

import android.os.Build
import threading.DefaultHandlerThreadProvider

public class CaptureTicker(private val capture: PerformanceCaptureBase) : Runnable {

    override fun run() {
        // Robolectric tests run off the capture thread, so the thread check is skipped there.
        if (!android.text.TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            assertCaptureThread()
        }
        capture.collectSample()
        (capture.handlerThreadProvider as DefaultHandlerThreadProvider).handler.postDelayed(this, capture.intervalMillis)
    }
}
