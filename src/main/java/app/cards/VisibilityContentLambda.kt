/*
 * Adapts a content slot into an animated-visibility content lambda that renders it through
 * IconSurface.
 */
package app.cards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import content.ContentSlot

internal class VisibilityContentLambda(val content: ContentSlot) {

    @Composable
    fun renderContent(animatedVisibilityScope: AnimatedVisibilityScope) {
        IconSurface(content)
    }
}
