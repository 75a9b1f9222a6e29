package com.netflix.games

/**
 * The error of a call of the SDK's API: a code, negative, and a message when there is one.
 */
data class Error @JvmOverloads constructor(val code: Int, val message: String? = null)
