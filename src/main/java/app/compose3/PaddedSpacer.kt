/*
 * A composable spacer that is padding dp wide and high, sized after the caller's modifier chain.
 */
package app.compose3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object PaddedSpacer {
	@Composable
	fun addSpacer(padding: Float, modifier: Modifier) = Spacer(modifier.size(padding.dp))
}
