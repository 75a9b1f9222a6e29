package app.section

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** Shared composables: an empty slot and a spacer list item. */
object PlaceholderComposables {
  val emptyComposable: @Composable () -> Unit = {
    EmptyItemLambda.content()
  }
  /**
   * Spacer item appended after the entity rows in buildSectionState.
   */
  val emptyItemComposable: @Composable LazyItemScope.() -> Unit = {
    with(SpacerItemLambda) { content() }
  }
}
