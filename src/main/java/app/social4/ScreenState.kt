package app.social4

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * The error dialog of a social screen: whether it shows, the error code it shows, and the event that
 * closing it sends.
 */
data class ScreenState(
    val visible: Boolean = false,
    val badgeCount: Int? = null,
    val errorId: UiEvent? = null,
)
