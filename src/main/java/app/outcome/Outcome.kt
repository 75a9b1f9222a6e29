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

object LoadingOutcome : Outcome

object SuccessOutcome : Outcome

data class CompletedOutcome<out T>(val data: T) : Outcome

data class ErrorOutcome(val error: Error) : Outcome

/**
 * True while one of the player's actions is still running.
 */
fun ImmutableMap<ActionSource, Outcome>?.isLoading(): Boolean = this?.values?.any { it == LoadingOutcome } == true

object OutcomeChecks {
    /**
     * True once one of the player's actions has completed, which ends the sheet's flow.
     */
    fun isFlowComplete(states: ImmutableMap<ActionSource, Outcome>?): Boolean =
        states?.values?.any { it is CompletedOutcome<*> || it == SuccessOutcome } == true
}

object ReportStateUtils {
    fun stateFor(states: ImmutableMap<ActionSource, Outcome>?, source: ActionSource): Outcome = states?.get(source) ?: IdleOutcome

    /**
     * The player's controls take input only while none of its actions is running.
     */
    fun isEnabled(states: ImmutableMap<ActionSource, Outcome>?): Boolean = !states.isLoading()
}
