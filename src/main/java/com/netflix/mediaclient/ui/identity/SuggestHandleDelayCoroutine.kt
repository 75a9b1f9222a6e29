package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

/** Re-enables handle suggestion after a fixed delay. */
internal class SuggestHandleDelayCoroutine(private val viewModel: IdentityViewModel) {
    suspend fun run() {
        delay(3000L)
        viewModel.suggestHandleState.value = IdentityViewModel.SuggestHandleState.ENABLED
    }
}
