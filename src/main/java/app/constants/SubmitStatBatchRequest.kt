package app.constants

import app.artwork2.StatSubmitInput
import app.graphql.SubmitStatsBatchMutation
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import games.stats.StatSubmitter
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlinx.coroutines.runBlocking

/**
 * Sends one batch of a profile's stats, each under its unique key, so that the backend adds a
 * stat sent twice only once.
 */
class SubmitStatBatchRequest(
    private val userAgent: UserAgent,
    private val stats: List<Stat>,
    private val profileGuid: String,
) {
    /**
     * Blocks until the answer comes. Gives one result for each stat, in the stats' order: a stat
     * that the backend refused gets error -1 with the outcome's typename. A batch that fails as a
     * whole throws a StatsException: -7 when the network failed (the stats are kept for a later
     * send), -8 for any other failure.
     */
    fun submit(): List<NetflixResult<SubmitStatRecordResult>> = runBlocking {
        Log.debug("nf_stats", "SubmitStatBatchRequest: ${stats.size} stats of profile $profileGuid")
        val inputs = ArrayList(stats.map { StatSubmitInput(it.name, it.value.toInt(), it.uniqueKey) })
        val outcomes = try {
            userAgent.graphQLRepository.mutate(SubmitStatsBatchMutation(inputs)).data?.ngpStat_submitStatValuesAsInts
        } catch (e: ApolloNetworkException) {
            throw StatsException(-7, e)
        } catch (e: ApolloException) {
            throw StatsException(-8, e)
        } ?: throw StatsException(-8, null)
        stats.mapIndexed { i, stat ->
            val outcome = outcomes.getOrNull(i)?.statOutcome
            val success = outcome?.submitSuccess
            if (success != null) {
                NetflixResult.withData(
                    SubmitStatRecordResult(
                        StatSubmitter.toStatRecord(stat),
                        AggregatedStat(success.statDefinitionName, success.aggregatedStatValue)
                    )
                )
            } else {
                NetflixResult.withError(-1, outcome?.typename)
            }
        }
    }

    companion object {
        fun create(userAgent: UserAgent, stats: List<Stat>, profileGuid: String): SubmitStatBatchRequest =
            Defaults.EMPTY.create(userAgent, stats, profileGuid)
    }
}

/** Makes the batch requests; [Defaults.EMPTY] is its one instance. */
class StatRequestFactory(marker: DefaultConstructorMarker?) {
    fun create(userAgent: UserAgent, stats: List<Stat>, profileGuid: String) =
        SubmitStatBatchRequest(userAgent, stats, profileGuid)
}
