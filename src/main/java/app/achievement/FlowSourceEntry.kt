package app.achievement

import android.content.Context
import performance.capture.PerformanceCapture
import threading.HandlerThreadProvider

/**
 * One performance capture of QoE, made for the app's context on the captures' thread.
 */
fun interface FlowSourceEntry {
    fun create(context: Context, handlerThreadProvider: HandlerThreadProvider): PerformanceCapture
}
