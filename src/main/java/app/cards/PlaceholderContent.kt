package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

/**
 * Composable content for BoxWithConstraints that draws nothing.
 */
internal val PlaceholderContent: @Composable BoxWithConstraintsScope.() -> Unit = {}
