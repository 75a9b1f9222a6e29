/*
 * Per-player item slot that draws nothing; its lambda form takes a SocialPlayer and ignores it, so
 * every player renders as empty.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.model2.SocialPlayer

/**
 * No-op sheet item composable
 */
object NoopSheetItem {
    @Composable
    fun renderItem(scope: BoxWithConstraintsScope, player: SocialPlayer) {
        // no-op item content
    }

    val instance: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit
        get() = { _ -> }
}
