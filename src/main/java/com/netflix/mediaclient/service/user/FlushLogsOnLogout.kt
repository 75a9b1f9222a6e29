package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.Log
import app.offline.sync.PeriodicReporter

/**
 * Reinitializes the logger on logout. Any failure is only logged.
 */
internal suspend fun AccountAgent.flushLogsOnLogout() {
    try {
        val logger = loggingAgent.value as PeriodicReporter

        logger.reinitLogger()
    } catch (t: Throwable) {
        Log.errorWithThrowable(TAG, errorMessage, t)
    }
}

private lateinit var TAG: String
private lateinit var errorMessage: String
private lateinit var illegalStateMessage: String
fun `FlushLogsOnLogout$initStrings`(reinit: Boolean) {
	if (reinit) {
		`FlushLogsOnLogout$initStrings`(false)
	}
	TAG = SsoTokenStore.decrypt("")
	errorMessage = SsoTokenStore.decrypt("")
	illegalStateMessage = SsoTokenStore.decrypt("")
}

// Fills in the strings above when this file is first used.
private val stringsLoaded = `FlushLogsOnLogout$initStrings`(false)
