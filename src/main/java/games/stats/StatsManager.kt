/*
 * Stores submitted stats in a local database and sends them in batches per profile, reporting each
 * outcome to crash reporting, CL logging and any waiting callback. Sends are scheduled per profile
 * on a single-threaded coroutine scope, started by network availability or by callers. Each send
 * reads the profile's stored stats and submits them. finishSubmitStat then deletes each answered
 * stat before invoking its queued callback. Pending callbacks are answered either by a send result
 * or early by cancelPendingCallbacks.
 */
package games.stats

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.HandlerThread
import app.constants.StatsClient
import app.constants.SubmitStatBatchRequest
import app.stats.StatDao_Impl
import app.stats.StatsDatabaseManager
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.event.discrete.game.StatEventCompleted
import com.netflix.cl.model.game.ErrorType
import com.netflix.cl.model.game.StatsService
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.db.StatsDatabase
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import crashreporting.CrashReporterProvider
import dbsecurity.DatabaseSecurity
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import statslogging.StatsLogger

private const val TAG = "nf_stats"

class StatsManager(
    internal val statsCl: StatsLogger,
    applicationContext: Context,
    netflixPlatform: NetflixPlatform,
    internal val callbackTimeoutMs: Long,
    customFactory: ((DatabaseSecurity, String) -> StatsDatabase)?,
    internal val aggregatedStatValueProvider: (UserAgent) -> StatsClient
) {

    companion object {
        const val NO_ERROR = 0
    }

    @JvmField
    var userAgent: UserAgent? = null

    private lateinit var networkCallback: NetworkChangeCallback

    var userStatusListener: UserStatusListener? = null

    /**
     * Callbacks waiting for a stat's send result, keyed by Stat.uniqueKey; an entry leaves when
     * finishSubmitStat deletes that stat or when cancelPendingCallbacks answers it early.
     */
    internal val pendingCallbacks = ConcurrentHashMap<String, QueuedCallback>()

    // Tolerate failures in one coroutine without affecting others.
    internal val scope: CoroutineScope = CoroutineScope(
        Executors.newSingleThreadExecutor().asCoroutineDispatcher() +
                SupervisorJob() +
                StatsExceptionHandler(CoroutineExceptionHandler.Key, this)
    )

    /**
     * Latest send job per profile GUID, so scheduleSendStats can cancel the previous one.
     */
    private val sendJobs = ConcurrentHashMap<String, Job>()

    /**
     * A custom factory, when supplied, is handed to the database manager; otherwise it uses its
     * own default construction.
     */
    internal val statsDb: StatsDatabaseManager = customFactory?.let {
        StatsDatabaseManager(applicationContext, statsCl, it)
    } ?: StatsDatabaseManager(applicationContext, statsCl)

    /**
     * Runs after scope and statsDb above are initialised, so a network callback that fires
     * immediately finds both ready; registerNetworkCallback also sets the lateinit networkCallback
     * here.
     */
    init {
        netflixPlatform.addStatusListener(UserInitListener(this))
        HandlerThread("nf_StatsNetworkHandler").start()
        registerNetworkCallback(applicationContext)
    }

    /**
     * Uses a 30000 ms callback timeout, no custom database factory and StatsClient as the
     * aggregated stat provider.
     */
    constructor(
        statsCl: StatsLogger,
        applicationContext: Context,
        netflixPlatform: NetflixPlatform
    ) : this(statsCl, applicationContext, netflixPlatform, 30000L, null, { StatsClient(it) })

    /**
     * Returns null when the profile is usable, else -2 with no user agent, -3 with no current
     * profile, or -4 when calledProfileGuid is non-null and differs; e.g. current "A" and called
     * "B" gives -4, while called null gives null.
     */
    fun validateProfile(calledProfileGuid: String?): Int? {
        val ua = userAgent ?: return -2
        val uaProfileGuid = ua.currentProfileGuid ?: return -3
        return if (calledProfileGuid != null && (calledProfileGuid != uaProfileGuid)) {
            -4
        } else null
    }

    /**
     * Logs a caught [exception] to the crash reporter as a handled exception and to CL.
     * Shared by send failures and the scope-level exception handler.
     */
    fun handleException(eCode: Int, exception: Exception) {
        Log.error(TAG, "handleException $eCode, $exception")
        exception.printStackTrace()
        CrashReporterProvider.getReporter().logHandledException(exception)
        // The error code is recorded both as its mapped error string and as decimal text, with the
        // stack trace as text.
        val clError = ErrorDetails(
            ErrorCodes.getErrorString(eCode),
            "$eCode",
            null,
            Log.stackTraceToString(exception),
            null
        )
        Logger.logEvent(
            ErrorOccurred(
                null,
                ErrorType.statsApi,
                clError,
                statsCl.currentSession()
            )
        )
    }

    /** Sends pending stats whenever a network with internet access becomes available. */
    fun registerNetworkCallback(ctx: Context) {
        networkCallback = NetworkChangeCallback(this)
        // Transport types in a NetworkRequest are alternatives, so this matches any Wi-Fi or
        // cellular network offering internet capability.
        val requestB = NetworkRequest.Builder().run {
            addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            build()
        }
        val connectivityMgr = ctx.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        connectivityMgr.registerNetworkCallback(requestB, networkCallback)
    }

    fun finishSubmitStat(result: NetflixResult<*>, stat: Stat) {
        // A result of 0 means the stat is no longer stored, so nothing is reported for it again.
        if (statsDb.deleteStat(stat) == 0) {
            Log.debug(TAG, "finishSubmitStat done. $stat entry not found. ")
            return
        }

        Log.debug(TAG, "finishSubmitStat: $stat deleted")
        // Removing the entry gives its callback to this path only; hasCallback below is true only
        // when an entry existed.
        val queued = pendingCallbacks.remove(stat.uniqueKey)
        queued?.timerTask?.cancel()

        // A profile mismatch takes precedence over the server result.
        val profileError = validateProfile(stat.profileGuid)
        val netflixResult = profileError?.let { NetflixResult.withError<Any>(it) } ?: result
        logAndInvokeCallbacks(netflixResult, stat, queued != null, queued?.callback)
    }

    fun logAndInvokeCallbacks(
        result: NetflixResult<*>,
        stat: Stat,
        hasCallback: Boolean,
        callback: Callback<Any>?
    ) {
        Log.debug(TAG, "logAndInvokeCallbacks $stat")
        callback?.let {
            // The callback runs in a new MainScope coroutine on the main dispatcher, so this
            // method returns before it completes; the result is cast unchecked to
            // NetflixResult<Any>.
            MainScope().launch { it.onResult(result as NetflixResult<Any>) }
        } ?: run {
            Log.debug(TAG, "Callback is null for stat $stat")
        }
        logSubmitStatResult(result.error?.code, stat, hasCallback)
    }

    fun logSubmitStatResult(eCode: Int?, stat: Stat, hasCallback: Boolean) {
        Log.debug(TAG, "logSubmitStatResult $stat")
        if (eCode != null) {
            Log.error(TAG, "submitStat(\"${stat.name}\", ${stat.value.toInt()}) failed with error code $eCode")
        }
        // Calls with a queued callback are logged as submitStatNow, others as submitStat; a null
        // eCode is logged with NO_ERROR's string.
        val completedEvent = StatEventCompleted(
            StatSubmitter.toStatItem(stat),
            if (hasCallback) StatsService.submitStatNow else StatsService.submitStat,
            stat.count.toLong(),
            ErrorCodes.getErrorString(eCode ?: NO_ERROR),
            statsCl.currentSession(),
        )
        Logger.logEvent(completedEvent)
    }

    /** Cancels any running send for [profileGuid] and starts a new one on [scope]. */
    fun scheduleSendStats(profileGuid: String) {
        // Only one send per profile is kept; an older job is cancelled before the new one is
        // recorded.
        sendJobs[profileGuid]?.cancel()

        val runnable = Runnable { sendStats(profileGuid) }
        // The scope runs on one thread, so jobs run one at a time; ensureActive only stops a job
        // cancelled before it starts, since sendStats never checks for cancellation.
        val job = scope.launch {
            ensureActive()
            runnable.run()
        }
        sendJobs[profileGuid] = job
    }

    private fun sendStats(profileGuid: String) {
        Log.debug(TAG, "sendStats start callerGuid=$profileGuid, currentProfileGuid=${userAgent?.currentProfileGuid}")
        var stats = statsDb.getProfileStats(profileGuid)
        // Batches continue while the current profile is still profileGuid and stats remain for it;
        // a profile switch ends the loop after the current batch.
        while (userAgent?.currentProfileGuid == profileGuid && stats.isNotEmpty()) {
            try {
                Log.debug(TAG, "sendStats loop batch size: ${stats.size}")
                // Each result is paired with the stat at the same index and finished, which
                // deletes it and answers its callback.
                SubmitStatBatchRequest
                    .create(userAgent!!, stats, profileGuid)
                    .submit()
                    .forEachIndexed { i, result ->
                        finishSubmitStat(result, stats[i])
                    }
            } catch (exception: Exception) {
                Log.debug(TAG, "StatsException $exception")
                val eCode = (exception as? StatsException)?.errorCode ?: -1
                // Stats with a queued callback are always finished with the error. Others are kept
                // for a later send when eCode is -8 and the stat is fresh, with its count
                // incremented, or when eCode is -7. All remaining stats are finished with the
                // error.
                stats.forEach {
                    if (pendingCallbacks[it.uniqueKey] == null) {
                        if (eCode == -8) {
                            if (StatSubmitter.isFresh(it)) {
                                // A stored updatedAt of 0 is replaced with
                                // StatSubmitter.elapsedRealtime(); any other value is kept.
                                val updatedAt = it.updatedAt.takeIf { t -> t != 0L }
                                    ?: StatSubmitter.elapsedRealtime()
                                val dao = statsDb.getDatabase().statsDao() as StatDao_Impl
                                val uniqueKey = it.uniqueKey
                                // The in-memory count is incremented and written by the DAO's
                                // update statement, with count, updatedAt and uniqueKey bound to
                                // parameters 1 to 3; e.g. count 2 is stored as 3.
                                val observedCount = ++it.count
                                dao.db.assertNotSuspendingTransaction()
                                val statement = dao.updateCountStatement.acquire()
                                statement.bindLong(1, observedCount.toLong())
                                statement.bindLong(2, updatedAt)
                                statement.bindString(3, uniqueKey)
                                dao.db.beginTransaction()
                                try {
                                    statement.executeUpdateDelete()
                                    dao.db.setTransactionSuccessful()
                                } finally {
                                    dao.db.endTransaction()
                                    dao.updateCountStatement.release(statement)
                                }

                                return@forEach
                            }
                        }
                        if (eCode == -7) return@forEach
                    }

                    finishSubmitStat(NetflixResult.withError<Any>(eCode), it)
                }
                // -7 failures are not reported; after any failure the loop stops, leaving kept
                // stats for a later send.
                if (eCode != -7) handleException(eCode, exception)
                break
            }
            // Re-read the remaining stats for this profile after each batch.
            stats = statsDb.getProfileStats(profileGuid)
        }
        sendJobs.remove(profileGuid)
        Log.debug(TAG, "sendStats end")
    }

    internal fun cleanupStatsFromOldAccount() {
        Log.debug(TAG, "cleanupStatsFromOldAccount")
        // Returns without cleanup when there is no user agent or profile list; otherwise the
        // cleanup runs on scope with the set of the account's profile GUIDs.
        val uniqueProfileGuids = userAgent?.getAllProfiles()
            ?.map { it.profileGuid }
            ?.toSet() ?: return
        scope.launch { cleanupOldAccountStats(this@StatsManager, uniqueProfileGuids) }
    }

    internal fun cancelPendingCallbacks(errorCode: Int) {
        Log.debug(TAG, "cleanupPendingCallbacks start")
        val statsToRemove = mutableListOf<Stat>()
        // Each pending callback is answered with errorCode and logged as submitStatNow, and its
        // stat is collected for deletion.
        pendingCallbacks.values.forEach { queued ->
            val stat = queued.stat
            Log.debug(TAG, "Early return callback for $stat")
            queued.timerTask.cancel()
            logAndInvokeCallbacks(
                result = NetflixResult.withError<Any>(errorCode),
                stat = stat,
                hasCallback = true,
                callback = queued.callback
            )
            statsToRemove.add(stat)
        }
        pendingCallbacks.clear()
        // Remove the stats whose callbacks were answered early.
        scope.launch { statsToRemove.forEach { statsDb.deleteStat(it) } }
        Log.debug(TAG, "cleanupPendingCallbacks end")
    }

    internal fun writeStatToDb(stat: Stat) {
        val dao = statsDb.getDatabase().statsDao() as StatDao_Impl
        // The insert runs in an explicit transaction; endTransaction in finally rolls back if the
        // insert throws before setTransactionSuccessful.
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            dao.insertionAdapter.insert(stat)
            dao.db.setTransactionSuccessful()
        } finally {
            dao.db.endTransaction()
        }
        Log.debug(TAG, "writeStatToDb $stat")
    }
}
