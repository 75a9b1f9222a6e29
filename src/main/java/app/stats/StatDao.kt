package app.stats

import com.netflix.games.progression.stats.db.Stat

/**
 * The stats table's reads; its writes go through the adapters of [StatDao_Impl].
 */
interface StatDao {
    fun getStatsForProfile(profileGuid: String): List<Stat>
}
