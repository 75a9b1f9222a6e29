/*
 * Entry point for stat calls. Each call logs a start event and checks for a current profile, then
 * either reports the profile error at once or hands the work to the manager's coroutine scope.
 * Submit-now and aggregated fetches also arm a timer of callbackTimeoutMs that fails the callback
 * with -6 unless a result comes first. The aggregated fetch shares an AtomicReference to its
 * callback with its timeout task. Submit-now instead parks a QueuedCallback in pendingCallbacks
 * under the stat's unique key.
 */
package games.stats

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.StatEventStarted
import com.netflix.cl.model.game.StatItem
import com.netflix.cl.model.game.StatsService
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecord
import com.netflix.games.progression.stats.StatsApi
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.mediaclient.Log
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.concurrent.atomic.AtomicReference

/**
 * Implementation of [StatsApi] that forwards to a [StatsManager].
 */
public class StatsApiImpl(
  statsImpl: StatsManager,
) : StatsApi {
  /**
   * Holds the constructor's StatsManager.
   */
  public val backend: StatsManager = statsImpl

  override fun getAggregatedStat(
    statName: String,
    callback: Callback<AggregatedStat>,
  ) {
    val manager = backend
    // Both the fetch and the timeout task clear this reference after use, so whichever runs later
    // sees null and skips delivery.
    val callbackRef = AtomicReference<Callback<AggregatedStat>?>(callback)
    val item = StatItem(statName, null, "")
    Logger.logEvent(StatEventStarted(item, StatsService.fetchAggregatedStat, manager.statsCl.currentSession()))
    // A non-null code means the fetch cannot proceed: the callback gets that error on the main
    // scope and no timer is started.
    val errorCode = manager.validateProfile(null)
    if (errorCode != null) {
      val result = NetflixResult.withError<AggregatedStat>(errorCode)
      MainScope().launch { deliverResult(callback, result) }
      manager.statsCl.logFetchResult(statName, errorCode)
    } else {
      // Fails the callback if the fetch does not finish in time.
      val timer = Timer()
      timer.schedule(AggregatedStatTimeoutTask(callbackRef, manager, statName), manager.callbackTimeoutMs)
      try {
        val profileGuid = manager.userAgent?.currentProfileGuid
        // Queued stats are sent before fetching. When profileGuid is null, the !! throws; that
        // failure, like any other here, is only logged, and the fetch still runs.
        manager.scheduleSendStats(profileGuid!!)
      } catch (e: Exception) {
        Log.errorWithThrowable("nf_stats", "Failed to flush stats queue before fetching aggregated stat $statName", e)
      }
      manager.scope.launch { fetchAggregatedStat(manager, statName, callbackRef, timer) }
    }
  }

  override fun submitStatRecord(statRecord: StatRecord) {
    val manager = backend
    Log.debug("nf_stats", "submitStat(\"" + statRecord.name + "\", " + statRecord.value + ")")
    val currentProfileGuid = manager.userAgent?.currentProfileGuid
    val mapper = StatSubmitter
    // A missing profile is stored as the string "null", so the stat can still be built for the
    // start event and the error log.
    val stat = mapper.createStat(statRecord, currentProfileGuid ?: "null")
    Logger.logEvent(StatEventStarted(mapper.toStatItem(stat), StatsService.submitStat, manager.statsCl.currentSession()))
    if (currentProfileGuid == null) {
      // Without a profile, nothing is written; only validateProfile's code is logged against the
      // stat.
      manager.logSubmitStatResult(manager.validateProfile(null), stat, false)
    } else {
      manager.scope.launch { manager.writeStatAndSend(stat, currentProfileGuid) }
    }
  }

  override fun submitStatRecordNow(
    statRecord: StatRecord,
    callback: Callback<SubmitStatRecordResult>,
  ) {
    val manager = backend
    Log.debug("nf_stats", "submitStatNow(\"" + statRecord.name + "\", " + statRecord.value + ")")
    val currentProfileGuid = manager.userAgent?.currentProfileGuid
    val mapper = StatSubmitter
    val stat = mapper.createStat(statRecord, currentProfileGuid ?: "null")
    Logger.logEvent(StatEventStarted(mapper.toStatItem(stat), StatsService.submitStatNow, manager.statsCl.currentSession()))
    if (currentProfileGuid == null) {
      // The !! relies on validateProfile returning a code whenever there is no current profile.
      val errorCode = manager.validateProfile(null)!!
      manager.logAndInvokeCallbacks(NetflixResult.withError<SubmitStatRecordResult>(errorCode), stat, true, callback)
    } else {
      // The callback is failed by the timer unless a result arrives first.
      val timerTask = CallbackTimeoutTask(manager, stat.uniqueKey)
      Timer("callbackTimer").schedule(timerTask, manager.callbackTimeoutMs)
      // Stored under the same key that CallbackTimeoutTask looks up, so either a result or the
      // timeout can complete this entry.
      manager.pendingCallbacks[stat.uniqueKey] = QueuedCallback(callback, stat, timerTask)
      Log.debug("nf_stats", "Adding queued callback for requestUuid " + stat.uniqueKey)
      manager.scope.launch { manager.writeStatAndSendB(stat, currentProfileGuid) }
    }
  }
}
