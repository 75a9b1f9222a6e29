/*
 * Provides a no-op composable that PlaceholderComposables.emptyComposable wraps as a slot.
 */
package app.section

import androidx.compose.runtime.Composable

/** Empty composable content. */
internal object EmptyItemLambda {
  @Composable
  fun content() {}
}
