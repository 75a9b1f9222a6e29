package overlay

import androidx.compose.runtime.Composable

/** An overlay that waits for the one showing to go: its content and what runs when it is dismissed. */
class PendingOverlay(
    val content: @Composable () -> Unit,
    val onDismiss: () -> Unit,
)
