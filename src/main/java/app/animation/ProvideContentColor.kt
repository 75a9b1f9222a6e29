package app.animation

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Wraps [content] so that it is composed with [contentColor] as the local content color.
 */
internal fun provideContentColor(
    contentColor: Color2,
    content: @Composable () -> Unit
): @Composable () -> Unit = {
    CompositionLocalProvider(LocalContentColor provides contentColor, content = content)
}
