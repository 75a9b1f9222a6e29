/*
 * Holds the state of a sheet's two buttons: an optional primary ActionModel and an optional
 * secondary ActionConfig, each with enabled, in-progress and success flags.
 */
package app.cards

import actions.ActionConfig
import actions.ActionModel

/**
 * Defaults give enabled, idle, unsuccessful buttons; the five-argument constructor fixes
 * primaryActionSuccess to false and leaves both secondary progress and success flags false.
 */
data class BottomSheetActions(
    val primaryAction: ActionModel? = null,
    val primaryActionEnabled: Boolean = true,
    val primaryActionInProgress: Boolean = false,
    val primaryActionSuccess: Boolean = false,
    val secondaryAction: ActionConfig? = null,
    val secondaryActionEnabled: Boolean = true,
    val secondaryActionInProgress: Boolean = false,
    val secondaryActionSuccess: Boolean = false,
) {
    /** The report sheet's form: a loading primary button and an enabled-or-not secondary one. */
    constructor(
        primaryButton: ActionModel?,
        isPrimaryEnabled: Boolean,
        isPrimaryLoading: Boolean,
        secondaryButton: ActionConfig?,
        isSecondaryEnabled: Boolean
    ) : this(primaryButton, isPrimaryEnabled, isPrimaryLoading, false, secondaryButton, isSecondaryEnabled)
}
