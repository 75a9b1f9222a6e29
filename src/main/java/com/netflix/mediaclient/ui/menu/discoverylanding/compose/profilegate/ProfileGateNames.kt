package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.ui.Modifier
import com.netflix.mediaclient.util.AccessibilityHideModifier

/** The profile gate's hidden strings, read as the other composables of this package read theirs. */
internal fun Pjx(s: String): String = decodeString(s)

/** The test tag modifier under the argument names that the profile gate passes. */
internal fun AccessibilityHideModifier.withHiddenSemantics(value: Modifier, source: String): Modifier =
    withHiddenSemantics(value, label = source)
