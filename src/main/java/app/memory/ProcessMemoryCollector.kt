/*
 * Takes a PSS memory snapshot of the running process each time capture() runs, and passes each
 * positive figure to recordSample in megabytes. The capture type, optional config, handler thread
 * provider and interval go straight to PerformanceCaptureBase, whose capture() runs first. A
 * failure during sampling, or an empty result, is only logged under ProcessMemoryKey's tag.
 */
package app.memory

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import performance.capture.PerformanceCapture
import performance.capture.PerformanceCaptureBase
import capture.CaptureType
import capture.CaptureConfig
import threading.HandlerThreadProvider

/**
 * Collector for the memory of the current process.
 * Records the total, Dalvik, native and other PSS (Proportional Set Size) values of its MemoryInfo in MB.
 */
class ProcessMemoryCollector(
    private val context: Context,
    handlerThreadProvider: HandlerThreadProvider,
    ticker: CaptureConfig?,
    captureIntervalMillis: Long
) : PerformanceCaptureBase(
    CaptureType.ProcessMemory,
    ticker,
    handlerThreadProvider,
    captureIntervalMillis
), PerformanceCapture {

    /**
     * The base capture step sits outside the try block, so an exception from it reaches the caller
     * instead of being logged here.
     */
    override fun capture() {
        super.capture()
        try {
            // The service name comes from adjustValue on a constant. A null or non-ActivityManager
            // result makes this cast throw, and the catch below logs it.
            val activityManager = context.getSystemService(UnityPlayerActivity.adjustValue("0F1319081808131C")) as ActivityManager

            // Get the memory information of the current process by its PID
            val myPid = Process.myPid()
            // Only one PID is requested, so a non-empty result holds this process's entry at index
            // 0.
            val memoryInfoArray = activityManager.getProcessMemoryInfo(intArrayOf(myPid))

            // Handle null return value from getProcessMemoryInfo()
            if (memoryInfoArray?.isEmpty() == false) {
                val memoryInfo = memoryInfoArray[0]

                // Only positive values are recorded, converted from KB to MB
                val totalPss = memoryInfo.totalPss
                // For example, 51200 KB is recorded as 51200 / 1024.0 = 50.0. A reading of zero or
                // less is skipped rather than recorded as 0.
                if (totalPss > 0) {
                    recordSample(UnityPlayerActivity.adjustValue("0F001D310B000C2817031F1F182323"), totalPss / 1024.0)
                }

                // Dalvik
                val dalvikPss = memoryInfo.dalvikPss
                if (dalvikPss > 0) {
                    recordSample(
                        UnityPlayerActivity.adjustValue("0A110117070A371601"),
                        dalvikPss / 1024.0
                    )
                }

                // Native
                val nativePss = memoryInfo.nativePss
                if (nativePss > 0) {
                    recordSample(
                        UnityPlayerActivity.adjustValue("0F001D341D04032817031F1F182323"),
                        nativePss / 1024.0
                    )
                }

                // Other
                val otherPss = memoryInfo.otherPss
                if (otherPss > 0) {
                    recordSample(UnityPlayerActivity.adjustValue("010405041C311416"), otherPss / 1024.0)
                }
            } else {
                Log.error(
                    ProcessMemoryKey.logTag,
                    UnityPlayerActivity.adjustValue("2315000E1C182E0B1401501A001D410208021A094D08004137171D0D151E1223040A0A0017330C111A141500341C1F00320B13110C110B")
                )
            }
        } catch (ex: Exception) {
            // Any exception from the lookup or the sampling ends this capture with a log entry.
            // Calls already made to recordSample are not undone here.
            Log.errorWithThrowable(
                ProcessMemoryKey.logTag,
                UnityPlayerActivity.adjustValue("2F1E4D041C1308175206111D110B0F020152071E4D311C0E0400011D3D080C01131E26131E0418130B27150A1F3D151F17070202"),
                ex
            )
        }
    }
}
