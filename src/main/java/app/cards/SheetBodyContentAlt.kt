/*
 * Alternative sheet body that also shows the shared empty body component, with the same function
 * and lambda forms as the primary body.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.social.components.SheetComponents

/**
 * Alternative sheet body content
 */
object SheetBodyContentAlt {
    @Composable
    fun renderBody(scope: BoxWithConstraintsScope) {
        SheetComponents.EmptyBody(scope)
    }

    val instance: @Composable BoxWithConstraintsScope.() -> Unit
        get() = { renderBody(this) }
}
