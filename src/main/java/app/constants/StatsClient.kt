package app.constants

import app.graphql.GetAggregatedStatValueQuery
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.runBlocking

/**
 * Reads a stat's aggregated value from the backend, blocking the calling thread (the stats
 * executor) until the answer comes.
 */
class StatsClient(private val userAgent: UserAgent) {

    /** A stat that the backend doesn't know gives error -1, with the outcome's typename. */
    fun fetchAggregatedStat(statName: String): NetflixResult<AggregatedStat> = runBlocking {
        val outcome = userAgent.graphQLRepository.query(GetAggregatedStatValueQuery(statName))
            .data?.response?.aggregatedStatOutcome
        val success = outcome?.onNGPStat_StatValueSuccess
        if (success != null) {
            NetflixResult.withData(AggregatedStat(success.statDefinitionName, success.aggregatedStatValue))
        } else {
            NetflixResult.withError(-1, outcome?.__typename)
        }
    }
}
