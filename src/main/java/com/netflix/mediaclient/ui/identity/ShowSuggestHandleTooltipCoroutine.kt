package com.netflix.mediaclient.ui.identity

import kotlinx.coroutines.delay

/** Waits, then shows the suggest-handle tooltip and records that it was shown. */
internal class ShowSuggestHandleTooltipCoroutine(private val viewModel: IdentityViewModel) {
    suspend fun run() {
        delay(viewModel.SuggestHandleMinumumTooltipShowTime.inWholeMilliseconds)
        viewModel.showSuggestHandleTooltip.value = true
        viewModel.userPreferenceRepository.suggestHandleTooltipShown()
    }
}
