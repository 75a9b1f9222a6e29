/*
 * Shows a full-size error screen that centers the shared ErrorNoticePortrait both ways inside a
 * column, with a preview that places it on a gray backdrop.
 */
package com.netflix.mediaclient.ui.gdp.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.common.ErrorNoticePortrait

@Composable
fun GameDetailErrorPage(
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is chained after the caller's modifier, so the page always fills its parent
    // while keeping any background or padding the caller passes.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ErrorNoticePortrait()
    }
}

@Preview
@Composable
fun GameDetailErrorPagePreview() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
    ) {
        GameDetailErrorPage(
            modifier = Modifier.background(
                Color.Black,
            ),
        )
    }
}
