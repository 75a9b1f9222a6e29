package com.netflix.mediaclient.ui.common.compose

/** Takes the [UiEvent]s of a screen's composables. */
interface UiEventHandler {
    fun onUiEvent(uiEvent: UiEvent)
}
