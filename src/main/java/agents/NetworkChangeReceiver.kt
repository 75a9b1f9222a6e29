/*
 * Debounces broadcasts: each received intent, whatever its action, logs a line and reschedules the
 * platform's connectivity check one second later on the platform handler.
 */
package agents

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformImpl

internal class NetworkChangeReceiver(private val platform: NetflixPlatformImpl) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.info(logTag, receiveMessage)
        val h: Handler = platform.handler
        // Removing the task before reposting it collapses a burst into one run, provided
        // connectivityCheckTask yields the same Runnable each time. For example, broadcasts at 0,
        // 300 and 700 ms run the check once, at 1,700 ms.
        h.removeCallbacks(platform.connectivityCheckTask)
        val h2: Handler = platform.handler
        h2.postDelayed(platform.connectivityCheckTask, 1000L)
    }

    companion object {
        private var handlerError = ""
        private var receiveMessage = ""
        private var contextParam = ""
        private var intentParam = ""
        private var logTag = ""

        init {
            initStrings(false)
        }

        fun initStrings(z: Boolean) {
            if (z) {
                initStrings(false)
            }
            handlerError = StatusLambda.decrypt("")
            receiveMessage = StatusLambda.decrypt("")
            contextParam = StatusLambda.decrypt("")
            intentParam = StatusLambda.decrypt("")
            logTag = StatusLambda.decrypt("")
        }
    }
}
