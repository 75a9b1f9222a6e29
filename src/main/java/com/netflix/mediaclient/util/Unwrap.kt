package com.netflix.mediaclient.util

/**
 * The value as a nullable one, for callers that store optional values.
 */
fun Int.unwrap(): Int? = this
