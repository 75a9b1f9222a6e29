package com.netflix.games.errors

/**
 * Names the error codes that the SDK's results carry, for the client-logging events.
 */
object ErrorCodes {
    @JvmStatic
    fun getErrorString(code: Int): String = when (code) {
        0 -> "NO_ERROR"
        -1 -> "UNKNOWN_ERROR"
        -2 -> "PLATFORM_NOT_INITIALIZED"
        -3 -> "NO_PROFILE_SELECTED"
        -4 -> "PROFILE_CHANGED"
        -6 -> "TIMEOUT"
        -7 -> "NETWORK_ERROR"
        -8 -> "SERVER_ERROR"
        -9 -> "FEATURE_NOT_SUPPORTED"
        else -> "ERROR_$code"
    }
}
