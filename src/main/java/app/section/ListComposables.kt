package app.section

import androidx.compose.runtime.Composable

/** Holder for the empty composable passed by [renderListSection]. */
object ListComposables {
  /**
   * Stored once, so every call passes the same lambda instance.
   */
  val composable: @Composable () -> Unit = {
    EmptyFooterLambda.content()
  }
}
