package app.social.actions

import com.netflix.mediaclient.ui.common.compose.UiEvent

/**
 * A choice the player made about its own profile's social settings.
 */
interface ProfileAction : UiEvent
