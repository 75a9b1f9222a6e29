package com.netflix.games

/**
 * The outcome of a call of the SDK's API: its data, or an error with a code and a message.
 */
class NetflixResult<out T> private constructor(val data: T?, val error: Error?) {

    override fun toString(): String = "NetflixResult(data=$data, error=$error)"

    companion object {
        @JvmStatic
        fun <T> withData(data: T): NetflixResult<T> = NetflixResult(data, null)

        @JvmStatic
        @JvmOverloads
        fun <T> withError(code: Int, message: String? = null): NetflixResult<T> = NetflixResult(null, Error(code, message))
    }
}
