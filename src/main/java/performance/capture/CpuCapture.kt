package performance.capture

import android.os.Process
import android.os.SystemClock
import capture.CaptureType
import threading.HandlerThreadProvider

/**
 * Samples the process's CPU time as a share of the time passed since the last sample, in percent of one core.
 */
class CpuCapture(handlerThreadProvider: HandlerThreadProvider, intervalMillis: Long) :
    PerformanceCaptureBase(CaptureType.Cpu, null, handlerThreadProvider, intervalMillis), PerformanceCapture {
    private var lastCpuMillis = Process.getElapsedCpuTime()
    private var lastMillis = SystemClock.elapsedRealtime()

    override fun capture() {
        super.capture()
        val cpuMillis = Process.getElapsedCpuTime()
        val millis = SystemClock.elapsedRealtime()
        if (millis > lastMillis) recordSample("cpuUsage", 100.0 * (cpuMillis - lastCpuMillis) / (millis - lastMillis))
        lastCpuMillis = cpuMillis
        lastMillis = millis
    }
}
