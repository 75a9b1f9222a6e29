package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver

/** A scrim over a colour on which light content could not be read. */
val defaultLightContentTransform: (Color) -> Color = { Color.Black.copy(alpha = 0.3f).compositeOver(it) }

/** How the sheet opens: [State.Expanded] opens it whole, [State.Collapsed] half way first. */
class BottomSheetBehaviorProperties(val state: State = State.Collapsed) {
    enum class State { Expanded, Collapsed }
}

class BottomSheetDialogProperties(
    val navigationBarProperties: NavigationBarProperties = NavigationBarProperties(),
    val behaviorProperties: BottomSheetBehaviorProperties = BottomSheetBehaviorProperties(),
)

/**
 * A modal bottom sheet on Material3's, dismissed by a tap outside, a drag down or back. The sheet
 * runs under the navigation bar, so that the bar shows the colour that [properties] give it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetDialog(
    onDismissRequest: () -> Unit,
    properties: BottomSheetDialogProperties = BottomSheetDialogProperties(),
    content: @Composable () -> Unit,
) {
    val expanded = properties.behaviorProperties.state == BottomSheetBehaviorProperties.State.Expanded
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = expanded),
        containerColor = properties.navigationBarProperties.color,
        dragHandle = null,
    ) { content() }
}
