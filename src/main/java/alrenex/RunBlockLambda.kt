/*
 * Delivers a stored ReadResult to its ReadCallback when invoke runs.
 */
package alrenex

import app.alrenex.ReadCallback
import app.alrenex.ReadResult

private class RunBlockLambda(val callback: ReadCallback, val state: ReadResult) {

    suspend fun invoke() {
        callback.onResult(state)
    }

}
