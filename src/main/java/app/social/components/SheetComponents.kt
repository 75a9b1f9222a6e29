package app.social.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object SheetComponents {
    /** The body of a sheet that has nothing to show: it draws nothing. */
    @Composable
    fun EmptyBody(scope: BoxWithConstraintsScope) {
    }
}
