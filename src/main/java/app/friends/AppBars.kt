/*
 * Draws top app bars over a black scrim that fades between 0 and 0.8 opacity over 300 ms whenever
 * isVisible changes. NavigableAppBar and PagerAppBar both delegate to AnimatedAppBar, which also
 * reports the surface height in pixels to an optional callback. ScrimAppBar draws the same scrim
 * but hands its callback to BoxedContent instead. TitledAppBar is a transparent, centered Material
 * 3 bar that combines a title, a back icon and an optional back-to-game action.
 */
package app.friends

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.netflix.mediaclient.ui.common.compose.BackToGameButton
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import androidx.compose.animation.core.FastOutSlowInEasing

@Composable
fun NavigableAppBar(
    isVisible: Boolean,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    title: String? = null,
    onBarHeightChanged: ((Int) -> Unit)? = null,
) {
    // The same callback goes to AnimatedAppBar for the surface's size and is also passed to
    // TopBarContent.
    AnimatedAppBar(isVisible, modifier, onBarHeightChanged) {
        TopBarContent(onBarHeightChanged, title, uiEventHandler).Content()
    }
}

@Composable
fun PagerAppBar(
    isVisible: Boolean,
    uiEventHandler: UiEventHandler,
    pagerState: PagerState,
    titles: List<String>,
    modifier: Modifier = Modifier,
    title: String? = null,
    appBarHeight: (Int) -> Unit,
) {
    // appBarHeight is not nullable here, so callers must always supply a height callback.
    AnimatedAppBar(isVisible, modifier, appBarHeight) {
        FriendsScreenContent(title, pagerState, titles, uiEventHandler).renderContent()
    }
}

@Composable
internal fun AnimatedAppBar(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    setTabsHeight: ((Int) -> Unit)?,
    appBar: @Composable () -> Unit
) {
    // Animates toward 0.8 when visible or 0 when hidden; a change midway continues from the
    // current alpha rather than restarting.
    val backgroundAlpha by
    animateFloatAsState(
        targetValue = if (isVisible) 0.8f else 0f,
        animationSpec =
        tween(durationMillis = 300, easing = FastOutSlowInEasing),
    )

    Surface(
        modifier =
        modifier.onSizeChanged { setTabsHeight?.invoke(it.height) }.drawBehind {
            // backgroundAlpha is read inside the draw lambda, so each animation frame only redraws
            // and does not recompose the Surface.
            drawFadingBackground(backgroundAlpha, this)
        },
        color = Color.Transparent,
    ) {
        appBar()
    }
}

// Paints a black scrim behind the bar; its opacity follows the bar's visibility.
private fun drawFadingBackground(alpha: Float, scope: DrawScope) {
    // With no size or offset, drawRect fills the full draw bounds; at alpha 0 the fill is
    // invisible.
    scope.drawRect(
        color = Color.Black
            .copy(alpha = alpha),
    )
}

@Composable
fun ScrimAppBar(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    onBarHeightChanged: ((Int) -> Unit)?,
    appBar: @Composable () -> Unit
) {
    val backgroundAlpha by
    animateFloatAsState(
        targetValue = if (isVisible) 0.8f else 0f,
        animationSpec =
        tween(durationMillis = 300, easing = FastOutSlowInEasing),
    )

    Surface(
        modifier =
        modifier.drawBehind {
            drawDimmedBackground(backgroundAlpha, this)
        },
        color = Color.Transparent,
    ) {
        // No onSizeChanged is set on this Surface; the nullable callback goes only to
        // BoxedContent.
        BoxedContent(onBarHeightChanged, appBar).Content()
    }
}

/**
 * This is the same fill as drawFadingBackground: a black rectangle over the full bounds at the
 * animated alpha.
 */
private fun drawDimmedBackground(alpha: Float, scope: DrawScope) {
    scope.drawRect(
        color = Color.Black
            .copy(alpha = alpha),
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledAppBar(
    title: String?,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    isVisible: Boolean = false,
) {
    CenterAlignedTopAppBar(
        modifier = modifier,
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = Color.Transparent
        ),
        title = {
            TitleTextContent(title).composeTitle()
        },
        navigationIcon = {
            BackNavigationIcon(uiEventHandler).composeNavIcon()
        },
        actions = {
            if (isVisible) BackToGameButton(uiEventHandler)
        }
    )
}
