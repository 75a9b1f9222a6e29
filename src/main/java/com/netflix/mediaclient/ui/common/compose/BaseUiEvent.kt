/*
 * Defines the closed set of UI events that screens send to a UiEventHandler. Every case is a
 * singleton except CloseErrorDialog, which carries an optional follow-up UiEvent.
 */
package com.netflix.mediaclient.ui.common.compose

sealed interface BaseUiEvent : UiEvent {

    object BackToGame: BaseUiEvent

    data class CloseErrorDialog(val uiEventOnClose: UiEvent?) : BaseUiEvent {
        override fun toString(): String {
            // Joins the prefix, the wrapped event (or "null"), and a closing parenthesis.
            return "${toStringPrefix}$uiEventOnClose)"
        }

        companion object {
            private var toStringPrefix: String = EmptyUiEventHandler.decryptString("")
        }
    }

    object NavigationBack : BaseUiEvent

    object Refresh : BaseUiEvent

    object RetryConnectivity : BaseUiEvent
}
