package threading

import android.os.Handler
import android.os.HandlerThread

/**
 * One background thread, started on first use, under the name that the captures' thread check expects.
 */
class DefaultHandlerThreadProvider : HandlerThreadProvider {
    val handler: Handler by lazy { Handler(HandlerThread("PerformanceCapture").apply { start() }.looper) }
}
