package com.netflix.nfgsdk.internal.zenvadex

/**
 * Wraps a failed cloud save request with the action or status it failed in, for the error report.
 */
class CloudSaveException(message: String, cause: Throwable) : Exception(message, cause)
