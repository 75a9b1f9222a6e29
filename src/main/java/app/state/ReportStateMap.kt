package app.state

import kotlinx.collections.immutable.ImmutableMap

/** The outcome of each action on a player, as the action menu reads it. */
typealias ReportStateMap<K, V> = ImmutableMap<K, V>
