package app.logging

import com.netflix.mediaclient.Log

/**
 * Where a client writes its log lines. A message is built only when logging is on.
 */
interface LogSink {
    fun logDebug(tag: String, message: () -> String) {
        if (Log.isEnabled()) Log.debug(tag, message())
    }

    fun logDebug(tag: String, message: String) = logDebug(tag) { message }

    fun logInfo(tag: String, message: () -> String) {
        if (Log.isEnabled()) Log.info(tag, message())
    }

    fun logWarning(tag: String, message: () -> String) {
        if (Log.isEnabled()) Log.warn(tag, message())
    }
}
