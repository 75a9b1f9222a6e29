/*
 * Provides a no-op composable that ListComposables wraps as a slot.
 */
package app.section

import androidx.compose.runtime.Composable

/** Empty composable content. */
internal object EmptyFooterLambda {
  @Composable
  fun content() {}
}
