package app.social.sheet

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import c1.b_2
import ui.hawkins.ThemedColorDot

object BoxWithConstraintsContent {
    @Composable
    fun renderContent(scope: BoxWithConstraintsScope) {
        // The modifier is built inside the caller's scope so that align resolves against that box.
        // It centres a 2.dp dot in a 56.dp area.
        ThemedColorDot(
            modifier = with(scope) {
                m_2.m(Modifier, 56.dp).align(b_2.a.d())
            },
            contentAlignment = ui.hawkins.Alignment.Standard,
            size = 2.dp
        )
    }
}
