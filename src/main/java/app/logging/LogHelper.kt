/*
 * Forwards a tag and fixed message to a LogSink at debug, info or warning level.
 */
package app.logging

object LogHelper {

    fun logDebug(sink: LogSink, tag: String, message: String) {
        // The ready message is wrapped in a lambda because the sink takes the message as a
        // function.
        sink.logDebug(tag) { message }
    }

    fun logInfo(sink: LogSink, tag: String, message: String) {
        sink.logInfo(tag) { message }
    }

    fun logWarning(sink: LogSink, tag: String, message: String) {
        sink.logWarning(tag) { message }
    }
}
