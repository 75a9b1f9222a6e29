package app.section

import androidx.compose.runtime.Composable

/** Holder for a shared empty composable. */
object SectionComposables {
  /**
   * One lambda instance is stored here and reused, not created per call.
   */
  val composable: @Composable () -> Unit = {
    EmptyPanelLambda.content()
  }
}
