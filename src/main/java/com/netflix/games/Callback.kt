package com.netflix.games

/**
 * Receives the result of one call of the SDK's API.
 */
fun interface Callback<in T> {
    fun onResult(result: NetflixResult<T>)
}
