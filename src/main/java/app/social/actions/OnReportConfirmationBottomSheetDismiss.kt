/*
 * Reports that the report confirmation sheet closed, whether the flow ended, and an optional
 * follow-up action.
 */
package app.social.actions

data class OnReportConfirmationBottomSheetDismiss(
  val endOfFlow: Boolean,
  val uiEventAfterDismiss: PlayerAction? = null,
) : PlayerAction
