/*
 * Lays out an empty-state screen as a vertically scrolling, horizontally centered column that
 * starts 36 dp from the top, with the content slot above the footer slot. The second overload
 * adapts ColumnScope lambdas by wrapping each in its own centered Column. It passes topBar as the
 * content slot and content as the footer slot, so the spacer gap separates them.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun EmptyDeppContentScaffold(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    // Because verticalScroll comes before padding, the 36 dp top inset is inside the scrolled
    // content and scrolls away with it; fillMaxSize sets the viewport.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(
                top = 36.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Every spacer is 1 dp. That gives 1 dp above content, 5 dp between content and footer,
        // and 1 dp below the footer.
        Spacer(Modifier.height(1.dp))
        content()
        Spacer(Modifier.height(1.dp))
        Spacer(Modifier.height(1.dp))
        Spacer(Modifier.height(1.dp))
        Spacer(Modifier.height(1.dp))
        footer()
        Spacer(Modifier.height(1.dp))
    }
}

/**
 * The scaffold as the landscape screens fill it: [topBar] (a notice, or the profile row) above
 * [content].
 */
@Composable
fun EmptyDeppContentScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable ColumnScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) = EmptyDeppContentScaffold(
    modifier,
    content = { Column(horizontalAlignment = Alignment.CenterHorizontally, content = topBar) },
    footer = { Column(horizontalAlignment = Alignment.CenterHorizontally, content = content) },
)
