/*
 * Logs failures from NetflixResult and NetResult values through an AccessClientBase's logger and
 * tag, always handing the same result back so calls can sit inside a chain. The formatter v
 * defaults to a plain toString function, and the plain log helpers just pass the client's logger
 * and tag to LogHelper.
 */
package app.logging

import app.result.Failure
import app.result.NetResult
import app.result.Success
import com.netflix.games.Error
import com.netflix.games.NetflixResult

object ResultLogger {
    // Logs the error of a failed result and hands the result back unchanged.
    fun <T> NetflixResult<T>.logResultFailure(
        d: AccessClientBase,
        v: (Error) -> String = ToStringFnAlt
    ): NetflixResult<T> {
        // Only a non-null error is logged; v runs inside the lambda given to logWarning.
        this.error?.let { error ->
            d.logger.logWarning(d.tag) { v(error) }
        }
        return this
    }

    /**
     * Failure logs its error and Success passes through silently; both branches return this
     * unchanged.
     */
    fun <A, X : Any> NetResult<A>.logStateFailure(d: AccessClientBase, v: (X) -> String = ToStringFn): NetResult<A> {
        return when (this) {
            is Failure -> {
                d.logger.logWarning(d.tag) { v(error as X) }
                this
            }
            is Success -> this
        }
    }

    fun logDebug(d: AccessClientBase, message: String) {
        LogHelper.logDebug(d.logger, d.tag, message)
    }

    fun logInfo(d: AccessClientBase, message: String) {
        LogHelper.logInfo(d.logger, d.tag, message)
    }

    fun logWarning(d: AccessClientBase, message: String) {
        LogHelper.logWarning(d.logger, d.tag, message)
    }
}
