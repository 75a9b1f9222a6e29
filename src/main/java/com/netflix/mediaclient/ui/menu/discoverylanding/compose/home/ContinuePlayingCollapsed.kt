package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose2.ButtonSize
import app.compose2.ButtonType
import app.compose2.StyledTextButton
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler

/**
 * The play button that the collapsed bar keeps at its end, labelled [playRes]: it takes the player
 * back to the game as the header's buttons do.
 */
@Composable
fun BoxScope.ContinuePlayingCollapsed(playRes: Int, handler: DiscoveryMenuFragmentEventHandler, modifier: Modifier = Modifier) {
    StyledTextButton(
        type = ButtonType.Primary,
        text = stringResource(playRes),
        onClick = { handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(false)) },
        modifier = modifier.align(Alignment.CenterEnd).padding(horizontal = 16.dp),
        size = ButtonSize.Small,
    )
}
