/*
 * Sets suggestion state back to ENABLED, first waiting out the result's retry time when
 * waitForRetry is true, then lets the view model decide on the tooltip.
 */
package com.netflix.mediaclient.ui.identity

import app.handle.HandleResult
import kotlinx.coroutines.delay

/** Re-enables handle suggestion, optionally after the result's retry delay. */
internal class SuggestHandleRetryCoroutine(private val waitForRetry: Boolean, private val result: HandleResult, private val viewModel: IdentityViewModel) {
    suspend fun run() {
        if (waitForRetry) {
            // A zero or negative retryMs makes delay return at once.
            delay(result.retryMs.toLong())
        }
        viewModel.suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
        viewModel.showSuggestHandleTooltipIfNeeded()
    }
}
