package previewui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Drawn over a screen in its preview: a strip where the device's status bar lies, so that the
 * preview shows what the bar covers.
 */
@Composable
fun BoxScope.PreviewOverlay() {
    Box(Modifier.align(Alignment.TopCenter).fillMaxWidth().height(24.dp).background(Color.Black.copy(alpha = 0.5f)))
}
