package com.netflix.games.progression.stats

/**
 * Represents a stat record that client wants to submit to the backend for aggregation.
 */
data class StatRecord(
    /**
     * The name of the stat to submit
     */
    val name: String,
    /**
     * The delta value which will be aggregated to the current stored value
     */
    val value: Int,
)
