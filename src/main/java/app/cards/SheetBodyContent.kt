/*
 * Sheet body that shows the shared empty body component; its lambda form passes its own box scope
 * as the scope argument to renderBody.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.social.components.SheetComponents

/**
 * Empty sheet body content
 */
object SheetBodyContent {
    @Composable
    fun renderBody(scope: BoxWithConstraintsScope) {
        SheetComponents.EmptyBody(scope)
    }

    val instance: @Composable BoxWithConstraintsScope.() -> Unit
        get() = { renderBody(this) }
}
