/*
 * Marker interface for player actions; any PlayerAction is also a UiEvent.
 */
package app.social.actions

import com.netflix.mediaclient.ui.common.compose.UiEvent

open interface PlayerAction : UiEvent
