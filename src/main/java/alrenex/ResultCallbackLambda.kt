/*
 * Wraps a DeleteResult and its DeleteCallback, so invoking this suspend lambda hands the result
 * over.
 */
package alrenex

import app.alrenex.DeleteCallback
import app.alrenex.DeleteResult

class ResultCallbackLambda(
    private val callback: DeleteCallback,
    private val response: DeleteResult
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        callback.onResult(response)
    }
}
