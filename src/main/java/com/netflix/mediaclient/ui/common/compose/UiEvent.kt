package com.netflix.mediaclient.ui.common.compose

/**
 * Something the player did on a Compose screen, handed to the screen's [UiEventHandler].
 */
interface UiEvent
