package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventListener
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.ServerElementPageData
import com.netflix.depp.impl.pinot.model.ServerElementSectionData
import com.netflix.hawkins.consumer.tokens.Token.Color.Surface
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryViewState
import com.netflix.mediaclient.ui.menu.discoverylanding.LoadingState
import com.netflix.mediaclient.util.withHiddenSemantics
import fonts.ThemeDefaults.theme as LocalHawkinsTheme
import fonts.ColorTokens.resolveColor as colorForTheme
import fonts.ColorTokens.resolveColorInComposition as themedColor
import ui.hawkins.ThemedColorDot
import app.pages.PageRenderer
import app.compose3.ElementRendererLookup
import app.compose3.ElementRouter
import app.compose3.LazyFactories.pageRendererLazy as lazyFactories

@Composable
fun DiscoveryDeppPage(
    state: DiscoveryViewState,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(top = 0.dp),
    colors: List<Color> = listOf(themedColor(Surface), colorForTheme(LocalHawkinsTheme.current, Surface)),
) {
    if (state.pageLoadingState == LoadingState.LOADING && state.data == null) {
        Box(modifier = modifier) {
            Box(
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxSize(),
            ) {
                ThemedColorDot(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .withHiddenSemantics(AboutGameKt.Qp("")),
                )
            }
        }
        return
    }

    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .fillMaxSize()
                .background(brush = Brush.verticalGradient(colors)),
        )
        val context = LocalContext.current

        state.data?.let { data ->
            val pageRenderer = PageRenderer()
            val factories by lazyFactories
            pageRenderer.renderPage(
                ElementRouter(ElementRendererLookup()),
                UiEventListener(
                    false,
                    { event -> onUiEvent(handler, context, event) },
                    { event ->
                        when (event.eventType as UiEvent.VisibilityEvent) {
                            UiEvent.VisibilityEvent.Impression -> {
                                val item = event.target
                                if (item is ServerElementEntityData) {
                                    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.EntityImpression(item))
                                }
                            }
                            UiEvent.VisibilityEvent.ScrollToEnd -> {
                                when (val item = event.target) {
                                    is ServerElementSectionData -> {
                                        handler.handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.FetchMoreGamesForSection(item)
                                        )
                                    }
                                    is ServerElementPageData.PageData -> {
                                        handler.handleEvent(
                                            DiscoveryMenuFragmentEventHandler.Event.FetchMoreSection(item)
                                        )
                                    }
                                }
                            }
                        }
                    },
                ),
                data,
                contentPadding,
                Modifier.withHiddenSemantics(AboutGameKt.Qp("")),
            )
        }
    }
}

private fun onUiEvent(
    handler: DiscoveryMenuFragmentEventHandler,
    context: Context,
    event: UiEvent,
) {
    when (event.eventType as UiEvent.UserAction) {
        UiEvent.UserAction.Click -> {
            val item = event.target as? ServerElementEntityData ?: return
            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.EntityClicked(item, context))
        }
        UiEvent.UserAction.Play -> {
        }
    }
}
