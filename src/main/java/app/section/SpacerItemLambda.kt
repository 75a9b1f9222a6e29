package app.section

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** List item holding a 6 dp spacer, placed after a section's entity items. */
internal object SpacerItemLambda {
  @Composable
  fun LazyItemScope.content() {
    // Fixed 6 dp gap, the same value as the row padding built in buildSectionState.
    Spacer(Modifier.height(6.dp))
  }
}
