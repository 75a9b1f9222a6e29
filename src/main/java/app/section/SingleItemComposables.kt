package app.section

import androidx.compose.runtime.Composable

/** Holder for the empty composable passed by [renderSingleItemSection]. */
object SingleItemComposables {
  /**
   * Stored once, so every call passes the same lambda instance.
   */
  val composable: @Composable () -> Unit = {
    EmptyHeaderLambda.content()
  }
}
