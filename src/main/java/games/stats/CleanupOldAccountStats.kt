/*
 * Deletes locally stored stats whose profile GUID is not in the given set of known profiles, then
 * logs each deleted stat as a completed submit event with error -3. It first reads the distinct
 * profile GUIDs through a raw Room query and gathers every stat for each unknown GUID. It deletes
 * them all in one transaction and only then emits the events.
 */
package games.stats

import androidx.room.RoomSQLiteQuery
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.game.StatsService
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import app.stats.StatDao_Impl

internal fun cleanupOldAccountStats(
  manager: StatsManager,
  knownProfileGuids: Set<String>,
) {
  val dao = manager.statsDb.getDatabase().statsDao() as StatDao_Impl
  val query = RoomSQLiteQuery.acquire("SELECT DISTINCT profile_guid FROM stats_table", 0)
  // Room check that this blocking query is not run inside a suspending transaction.
  dao.db.assertNotSuspendingTransaction()
  val cursor = androidx.room.util.query(dao.db, query, false, null)
  val profileGuids: ArrayList<String>
  try {
    profileGuids = ArrayList(cursor.count)
    while (cursor.moveToNext()) {
      profileGuids.add(cursor.getString(0))
    }
  } finally {
    // The cursor and the pooled query are released even when reading rows throws.
    cursor.close()
    query.release()
  }
  val statsToDelete = mutableListOf<Stat>()
  profileGuids.forEach { profileGuid ->
    if (!knownProfileGuids.contains(profileGuid)) {
      val statsForProfile = (manager.statsDb.getDatabase().statsDao() as StatDao_Impl).getStatsForProfile(profileGuid)
      Log.debug("nf_stats", "Deleting ${statsForProfile.size} stat entries for profile $profileGuid")
      statsToDelete.addAll(statsForProfile)
    }
  }
  // When every stored GUID is known, no transaction is opened.
  if (statsToDelete.isNotEmpty()) {
    manager.statsDb.loadStats(null)
    val deleteDao = manager.statsDb.getDatabase().statsDao() as StatDao_Impl
    deleteDao.db.assertNotSuspendingTransaction()
    // One transaction makes the batch delete all-or-nothing; without setTransactionSuccessful,
    // endTransaction rolls it back.
    deleteDao.db.beginTransaction()
    try {
      deleteDao.deletionAdapter.handleMultiple(statsToDelete)
      deleteDao.db.setTransactionSuccessful()
    } finally {
      deleteDao.db.endTransaction()
    }
    Log.debug("nf_stats", "cleanupStatsFromOldAccount: deleted ${statsToDelete.size} stats")
  } else {
    Log.debug("nf_stats", "cleanupStatsFromOldAccount: nothing to delete")
  }
  // The list is empty when nothing was deleted, so no events are logged then.
  statsToDelete.forEach { stat ->
    val statEventComplete = StatEventCompleted(
      StatSubmitter.toStatItem(stat),
      StatsService.submitStat,
      stat.count.toLong(),
      ErrorCodes.getErrorString(-3),
      manager.statsCl.currentSession(),
    )
    Logger.logEvent(statEventComplete)
  }
}
