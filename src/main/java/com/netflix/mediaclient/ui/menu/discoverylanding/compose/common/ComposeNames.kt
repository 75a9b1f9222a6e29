package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.netflix.mediaclient.util.AccessibilityHideModifier

// Compose library members under the short names that the menu's composables call them by.

internal fun Color.Companion.a(): Color = Black

internal fun Color.Companion.c(): Color = Gray

internal fun Color.Companion.f(): Color = Transparent

internal fun TextAlign.Companion.a(): TextAlign = Center

internal fun Arrangement.a(): Arrangement.HorizontalOrVertical = Center

internal fun Arrangement.b(): Arrangement.Vertical = Top

internal fun Arrangement.e(): Arrangement.Horizontal = Start

/** The menu's hidden strings, read as the other composables of this package read theirs. */
internal fun resolveString(s: String): String = decryptString(s)

/** The test tag modifier under the argument names that the notices pass. */
internal fun AccessibilityHideModifier.withHiddenSemantics(modifier: Modifier, testTag: String): Modifier =
    withHiddenSemantics(modifier, label = testTag)

