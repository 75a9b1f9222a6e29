package app.social.actions

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * A choice the player made about a handle.
 */
interface HandleAction : UiEvent
