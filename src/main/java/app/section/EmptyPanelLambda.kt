/*
 * Provides a no-op composable that SectionComposables wraps as a shared slot.
 */
package app.section

import androidx.compose.runtime.Composable

/** Empty composable content. */
internal object EmptyPanelLambda {
  @Composable
  fun content() {}
}
