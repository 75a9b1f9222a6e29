package app.loading

import app.outcome.Outcome
import kotlinx.collections.immutable.ImmutableMap
import playerdb.ActionSource

/**
 * The outcome of each action on one player, which the player's row reads to show loading.
 */
typealias ReportStateMap = ImmutableMap<ActionSource, Outcome>
