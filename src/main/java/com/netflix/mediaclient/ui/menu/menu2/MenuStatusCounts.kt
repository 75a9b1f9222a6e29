/*
 * Shows an invite-count badge, either from a raw count or from the view model's invite count. The
 * view-model overload collects that count as lifecycle-aware state and adds an 8dp inset, then
 * passes the value to the count overload. The count overload emits the badge only for positive
 * counts.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.friends.ui.inviteCount
import app.theme.ThemedSurface
import com.netflix.mediaclient.ui.menu.MenuSettingsViewModel

@Composable
fun MenuStatusCounts(
    model: MenuSettingsViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes this
    // function through the delegate.
    val invitesCount by
        model
            .getInvitesCount()
            .collectAsStateWithLifecycle()

    // The 8dp start and vertical insets are added after the caller's modifier.
    MenuStatusCounts(
        count = invitesCount,
        modifier =
            modifier
                // Counters are inset 8 from left edge
                .padding(start = 8.dp)
                .padding(vertical = 8.dp),
    )
}

@Composable
fun MenuStatusCounts(
    count: Int,
    modifier: Modifier = Modifier,
) {
    // Zero or negative counts emit nothing, so the badge takes no space.
    if (count > 0) {
        inviteCount(count = count, modifier = modifier)
    }
}

@Composable
fun MenuStatusCountsPreview() {
    // Renders a sample count of 15 inside the themed surface.
    ThemedSurface.surface {
        MenuStatusCounts(
            count = 15,
        )
    }
}
