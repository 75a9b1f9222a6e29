package com.netflix.mediaclient.ui.common.compose

/**
 * Receives the [UiEvent]s of a Compose screen.
 */
fun interface UiEventHandler {
    fun onUiEvent(uiEvent: UiEvent)
}
