/*
 * Provides a no-op composable that SingleItemComposables wraps as a slot.
 */
package app.section

import androidx.compose.runtime.Composable

/** Empty composable content. */
internal object EmptyHeaderLambda {
  @Composable
  fun content() {}
}
