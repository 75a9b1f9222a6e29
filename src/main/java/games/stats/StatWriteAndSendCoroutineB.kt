package games.stats

import com.netflix.games.progression.stats.db.Stat

/** Writes [stat] to the database, then schedules a send for [profileGuid]. */
internal suspend fun StatsManager.writeStatAndSendB(
    stat: Stat,
    profileGuid: String,
) {
    writeStatToDb(stat)
    // Scheduling after the write lets the new send read this stat.
    scheduleSendStats(profileGuid)
}
