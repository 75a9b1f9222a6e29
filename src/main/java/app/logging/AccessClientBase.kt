package app.logging

import app.logging.ResultLogger.logResultFailure
import app.logging.ResultLogger.logStateFailure
import app.result.NetResult
import com.netflix.games.NetflixResult

/**
 * A client of one of the SDK's services: its log sink and tag, and the logging of its results'
 * failures that ResultLogger does.
 */
interface AccessClientBase {
    val logger: LogSink
    val tag: String

    fun logWarning(message: String) = ResultLogger.logWarning(this, message)

    fun <T> logResult(result: NetflixResult<T>): NetflixResult<T> = result.logResultFailure(this)

    @Suppress("INAPPLICABLE_JVM_NAME") @JvmName("logResultOf")
    fun <T> NetflixResult<T>.logResult(): NetflixResult<T> = logResultFailure(this@AccessClientBase)

    fun <A> NetResult<A>.logResult(): NetResult<A> = logStateFailure<A, Any>(this@AccessClientBase)
}

typealias AccessClient = AccessClientBase

fun <T> AccessClientBase.logResult(result: NetflixResult<T>): NetflixResult<T> = result.logResultFailure(this)
