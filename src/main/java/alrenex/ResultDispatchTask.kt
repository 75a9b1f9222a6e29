/*
 * Holds a write result and its callback, and each invoke hands that same result to the callback
 * once.
 */
package alrenex

import app.alrenex.WriteCallback
import app.alrenex.WriteResult

internal class ResultDispatchTask(
    writeResult: WriteResult,
    writeCallback: WriteCallback
) {
    private val callback: WriteCallback
    private val value: WriteResult

    suspend operator fun invoke() {
        callback.onResult(value)
    }

    init {
        callback = writeCallback
        value = writeResult
    }
}
