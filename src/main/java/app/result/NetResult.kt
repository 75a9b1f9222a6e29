package app.result

import app.logging.LogSink

/**
 * The outcome of one of the SDK's internal operations: a value, or an error of any kind.
 */
sealed class NetResult<out A>

data class Success<out A>(val value: A) : NetResult<A>()

data class Failure(val error: Any) : NetResult<Nothing>()

fun <A> NetResult<A>.getOrDefault(default: A): A = when (this) {
    is Success -> value
    is Failure -> default
}

/** The value, else the error thrown (an error that is no Throwable is wrapped). */
fun <A> NetResult<A>.getOrThrow(): A = when (this) {
    is Success -> value
    is Failure -> throw error as? Throwable ?: IllegalStateException(error.toString())
}

/** The log that the SDK's services write to. */
typealias SdkLogger = LogSink
