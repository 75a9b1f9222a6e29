/*
 * Builds a center-aligned Material top app bar with a transparent container, the title row in the
 * middle and a back button as the navigation icon. Its layout modifier measures the bar with the
 * parent constraints and passes the height to the optional callback before placing the bar at the
 * origin.
 */
package app.friends

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import com.netflix.mediaclient.ui.common.compose.UiEventHandler

/**
 * onBarHeightChanged receives the bar's measured height in pixels; title may be null.
 */
class TopBarContent(private val onBarHeightChanged: ((Int) -> Unit)?, private val title: String?, private val eventHandler: UiEventHandler) {
    /**
     * CenterAlignedTopAppBar is marked experimental in Material3, so calling it requires this
     * opt-in.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        // Reports the measured height before placing the bar unchanged
        val modifier = Modifier
        .layout { measurable, constraints ->
            val tabIconPlaceable = measurable.measure(constraints)
            onBarHeightChanged?.invoke(tabIconPlaceable.height)
            layout(tabIconPlaceable.width, tabIconPlaceable.height) {
                tabIconPlaceable.placeRelative(0, 0)
            }
        }
        // A transparent container lets whatever is drawn behind the bar show through. The title
        // and back-button wrappers are created anew on each recomposition.
        CenterAlignedTopAppBar(
            title = { TopBarTitleContent(title).Content() },
            modifier = modifier,
            navigationIcon = { TopBarBackButtonContent(eventHandler).Content() },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.Transparent),
        )
    }
}
