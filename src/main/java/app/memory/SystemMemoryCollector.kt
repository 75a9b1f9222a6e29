package app.memory

import android.app.ActivityManager
import android.content.Context
import com.unity3d.player.UnityPlayerActivity
import org.json.JSONObject
import performance.capture.PerformanceCaptureBase
import capture.CaptureType
import capture.CaptureConfig
import threading.HandlerThreadProvider

/**
 * Collector for system-wide memory information from the Android system's memory manager
 * Uses ActivityManager.MemoryInfo to get the total and available system memory in bytes
 */
class SystemMemoryCollector(
    private val context: Context,
    handlerThreadProvider: HandlerThreadProvider,
    ticker: CaptureConfig?,
    captureIntervalMillis: Long
) : PerformanceCaptureBase(
    CaptureType.SystemMemory,
    ticker,
    handlerThreadProvider,
    captureIntervalMillis
) {

    // Member variables to store collected data
    private var memoryInfo: ActivityManager.MemoryInfo? = null

    /**
     * False until the first capture, since memoryInfo is only assigned there.
     */
    override fun isAvailable(): Boolean {
        return memoryInfo != null
    }

    /**
     * Nothing to clear, because the next capture replaces memoryInfo.
     */
    override fun reset() {
        // No cleanup needed for this collector
    }

    override fun capture() {
        super.capture()
        // A new MemoryInfo is created each tick, so toJson only sees the latest reading.
        memoryInfo = ActivityManager.MemoryInfo()

        val activityManager = context.getSystemService(UnityPlayerActivity.adjustValue("0F1319081808131C")) as ActivityManager

        // Get memory information and populate our object
        activityManager.getMemoryInfo(memoryInfo)
    }

    /**
     * Before the first capture this returns an empty object. Memory values are in bytes and
     * lowMemory is a boolean.
     */
    override fun toJson(): JSONObject {
        val json = JSONObject()
        // Uses the memory info of the last capture
        memoryInfo?.let { mi ->
            json.put(UnityPlayerActivity.adjustValue("0A151B080D04330A060F1C2004032C25"), mi.totalMem)
            json.put(UnityPlayerActivity.adjustValue("1D311B00070D2A001F"), mi.availMem)
            json.put(UnityPlayerActivity.adjustValue("1D2402150F0D2A001F"), mi.totalMem)
            json.put(UnityPlayerActivity.adjustValue("1D3C021623040A"), mi.lowMemory)
        }
        return json
    }
}
