package com.netflix.games.progression.stats

/**
 * Represents a result of calling the SubmitStatRecord operation
 */
data class SubmitStatRecordResult(
    /**
     * The original submitted stat
     */
    val submittedStat: StatRecord,
    /**
     * The actual aggregated stat for this stat record name
     */
    val aggregatedStat: AggregatedStat?,
)
