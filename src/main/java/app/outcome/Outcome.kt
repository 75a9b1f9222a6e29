package app.outcome

import com.netflix.games.Error
import kotlinx.collections.immutable.ImmutableMap
import playerdb.ActionSource

/**
 * Where a social action or a load stands: not started, running, done (with its data) or failed.
 */
sealed interface Outcome

typealias SocialPlayerLoadingResult = Outcome

object IdleOutcome : Outcome

/** The outcome of nothing started yet, under the name that the report sheet reads. */
typealias EmptyOutcome = IdleOutcome

object LoadingOutcome : Outcome

/**
 * The same state under the name that the sheets and the player's loads use: nothing to show, or
 * done and cleared. The sheets draw nothing for it, so a screen opens with its sheets closed.
 */
typealias SuccessOutcome = IdleOutcome

data class CompletedOutcome<out T>(val data: T) : Outcome

data class ErrorOutcome(val error: Error) : Outcome

/**
 * True while none of the player's actions is running (also for a player with none): the player's
 * sheet may then be dismissed and its controls take input. The sheets and the controls read it
 * under the names below.
 */
fun ImmutableMap<ActionSource, Outcome>?.noActionLoading(): Boolean = this?.values?.none { it == LoadingOutcome } ?: true

object OutcomeChecks {
    fun isFlowComplete(states: ImmutableMap<ActionSource, Outcome>?): Boolean = states.noActionLoading()
}

/** What the player's [source] action stands at, as the report sheet reads it. */
fun actionOutcome(states: ImmutableMap<ActionSource, Outcome>?, source: ActionSource): Outcome = ReportStateUtils.stateFor(states, source)

object ReportStateUtils {
    fun stateFor(states: ImmutableMap<ActionSource, Outcome>?, source: ActionSource): Outcome = states?.get(source) ?: IdleOutcome

    fun isEnabled(states: ImmutableMap<ActionSource, Outcome>?): Boolean = states.noActionLoading()
}
