/*
 * Converts stored Stat rows into submission records and analytics items, creates new stats and
 * builds lists of per-stat results. All the helpers are stateless companion functions. Timestamps
 * come from SystemClock.elapsedRealtime, so isFresh compares values taken from the same
 * boot-relative clock.
 */
package games.stats

import android.os.SystemClock
import com.netflix.cl.model.game.StatItem
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import java.util.UUID

class StatSubmitter {

    companion object {

        // A stat stays fresh while it was never updated or the window since its last update has not passed.
        fun isFresh(stat: Stat): Boolean =
            stat.updatedAt == 0L || elapsedRealtime() < stat.updatedAt + windowMillis

        fun newGuid(): String =
            UUID.randomUUID().toString()

        fun elapsedRealtime(): Long =
            SystemClock.elapsedRealtime()

        /**
         * toInt keeps only the low 32 bits of the Long value, so values above Int.MAX_VALUE wrap
         * around.
         */
        fun toStatRecord(stat: Stat): StatRecord =
            StatRecord(stat.name, stat.value.toInt())

        fun toStatItem(stat: Stat): StatItem =
            StatItem(stat.name, stat.uniqueKey, stat.value.toInt().toString())

        /**
         * Each new stat gets a random UUID and the current elapsed time. The value is widened from
         * Int to Long.
         */
        fun createStat(statRecord: StatRecord, profileGuid: String): Stat =
            Stat(newGuid(), profileGuid, statRecord.name, statRecord.value.toLong(), elapsedRealtime(), 0, 0L)

        /**
         * A non-null errorCode takes precedence, and any aggregated stat is then dropped.
         */
        private fun toResult(
            errorCode: Int?,
            record: StatRecord,
            stat: AggregatedStat? = null
        ): NetflixResult<SubmitStatRecordResult> =
            errorCode?.let { NetflixResult.withError(it) }
                ?: NetflixResult.withData(SubmitStatRecordResult(record, stat))

        /**
         * The same errorCode applies to every stat, and an empty list gives an empty list.
         */
        fun toSubmitResults(errorCode: Int?, statsList: List<Stat>): List<NetflixResult<SubmitStatRecordResult>> {
            val results = ArrayList<NetflixResult<SubmitStatRecordResult>>()
            for (stat in statsList) {
                results.add(toResult(errorCode, toStatRecord(stat)))
            }
            return results
        }

        /**
         * With a window of 0, a stat updated at 5000 is already stale at 6000, because 6000 < 5000
         * is false.
         */
        val windowMillis: Long = 0L
    }
}
