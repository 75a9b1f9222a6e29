/*
 * Gives composables a test tag while hiding them from accessibility services, through one core
 * modifier that every other entry point here delegates to. The seven extension functions and the
 * three object methods differ only in name and call style, so a change to withHiddenSemantics
 * changes all of them.
 */
package com.netflix.mediaclient.util

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics

/**
 * Sets the test tag first, then adds a semantics block that marks the node invisible to the user;
 * mergeDescendants is false, so children keep their own semantics nodes. The opt-in is needed
 * because invisibleToUser is an experimental Compose API.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.withHiddenSemantics(label: String): Modifier {
    return testTag(label).semantics(
        mergeDescendants = false,
        properties = { invisibleToUser() }
    )
}

fun Modifier.withTag(label: String): Modifier = withHiddenSemantics(label)

fun Modifier.withTestTag(label: String): Modifier = withHiddenSemantics(label)

fun Modifier.testTagCompat(label: String): Modifier = withHiddenSemantics(label)

fun Modifier.testId(label: String): Modifier = withHiddenSemantics(label)

fun Modifier.hideSemantics(label: String): Modifier = withHiddenSemantics(label)

fun Modifier.hiddenFromAccessibility(label: String): Modifier = withHiddenSemantics(label)

fun Modifier.tagged(label: String): Modifier = withHiddenSemantics(label)

/**
 * The same modifiers, called with the modifier as the first argument.
 */
object AccessibilityHideModifier {
    fun withHiddenSemantics(modifier: Modifier, label: String): Modifier = modifier.withHiddenSemantics(label)

    fun withTestTag(modifier: Modifier, label: String): Modifier = modifier.withHiddenSemantics(label)

    fun tagged(modifier: Modifier, label: String): Modifier = modifier.withHiddenSemantics(label)
}

typealias TestTagModifiers = AccessibilityHideModifier

typealias TestTagUtil = AccessibilityHideModifier
