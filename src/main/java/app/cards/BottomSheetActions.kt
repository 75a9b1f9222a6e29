package app.cards

import actions.ActionConfig
import actions.ActionModel

/**
 * Both actions default to null; each keeps its own enabled, in-progress and success flags.
 */
internal data class BottomSheetActions(
    val primaryAction: ActionModel? = null,
    val primaryActionEnabled: Boolean = true,
    val primaryActionInProgress: Boolean = false,
    val primaryActionSuccess: Boolean = false,
    val secondaryAction: ActionConfig? = null,
    val secondaryActionEnabled: Boolean = true,
    val secondaryActionInProgress: Boolean = false,
    val secondaryActionSuccess: Boolean = false,
)
