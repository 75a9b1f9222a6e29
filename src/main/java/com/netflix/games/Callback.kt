package com.netflix.games

/**
 * Receives the result of one call of the SDK's API. It is covariant, as the plugin passes a game's
 * callback for a List on where the API hands a result of a MutableList or of a nullable type.
 */
fun interface Callback<out T> {
    fun onResult(result: NetflixResult<@UnsafeVariance T>)
}
