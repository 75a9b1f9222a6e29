package performance.capture

import android.content.Context
import android.os.BatteryManager
import capture.CaptureType
import threading.HandlerThreadProvider

/**
 * Samples the battery's charge, in percent.
 */
class BatteryCapture(private val context: Context, handlerThreadProvider: HandlerThreadProvider, intervalMillis: Long) :
    PerformanceCaptureBase(CaptureType.Battery, null, handlerThreadProvider, intervalMillis), PerformanceCapture {

    override fun capture() {
        super.capture()
        val batteryManager = context.getSystemService(BatteryManager::class.java) ?: return
        recordSample("batteryLevel", batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toDouble())
    }
}
