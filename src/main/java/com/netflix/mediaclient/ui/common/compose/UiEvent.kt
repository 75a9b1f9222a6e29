package com.netflix.mediaclient.ui.common.compose

/** An event that a screen's composables hand to its [UiEventHandler]: a click, the end of a flow. */
interface UiEvent
