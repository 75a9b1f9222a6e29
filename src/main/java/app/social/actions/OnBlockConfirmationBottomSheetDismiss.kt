/*
 * Reports that the block confirmation sheet closed, whether the flow ended, and an optional
 * follow-up action.
 */
package app.social.actions

data class OnBlockConfirmationBottomSheetDismiss(
  val endOfFlow: Boolean,
  val uiEventAfterDismiss: PlayerAction? = null,
) : PlayerAction
