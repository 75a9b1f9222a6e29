/*
 * Measures gameplay time for a session and reports it through the shared logger. Construction
 * registers a UI listener, reads the initial profile and foreground state, may start gameplay
 * right away, and begins a heartbeat loop on the agent manager's handler thread. onGameStarted and
 * onGameStopped switch gameplayActiveFlag and move the timing fields of the shared
 * SessionIdManager. They also log GameplayStart and GameplayStop events, which are copied into
 * LocalePreferences while idStore.enabled is true. GameSessionPlugin reads and writes
 * profileActivatedState and gameplayActiveFlag directly, and both classes use the same
 * SessionIdManager.
 */
package app.controller

import android.os.Handler
import agents.AgentManager
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.AppHeartbeat
import com.netflix.cl.model.event.discrete.game.AppStateChanged
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.cl.model.game.AppStateType
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.CleanupOperation
import com.unity3d.player.UnityPlayerActivity
import eventstore.EventKey
import java.util.Optional
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import platform.activity.ActivityTracker

class GameSessionTracker(
    registry: AgentManager,
    @JvmField val sessionState: SessionIdManager,
    @JvmField val sessionReporter: ControllerTracker
) {
    @JvmField val handler: Handler
    @JvmField val appState: ActivityTracker
    @JvmField val userAgent: UserAgent

    @JvmField var profileActivated = false // the Netflix UI is visible (UiVisibilityListener)
    /**
     * Set only by checkInitialState, from whether the app has started activities.
     */
    @JvmField var appForeground = false
    /**
     * Cached result of isCurrentProfileActivated. GameSessionPlugin compares it with a fresh value
     * on every player access change.
     */
    @JvmField var profileActivatedState = false
    /**
     * Set to true only when checkInitialState finds the app in the foreground with an activated
     * profile. Nothing in this class clears it.
     */
    @JvmField val gameStartedFlag = AtomicBoolean(false)
    /**
     * True from the end of onGameStarted until onGameStopped. The plugin checks it so that start
     * and stop are not repeated.
     */
    @JvmField val gameplayActiveFlag = AtomicBoolean(false)

    @JvmField val heartbeatTask = Runnable { sendHeartbeat() }

    /**
     * handler, appState and userAgent must be assigned before checkInitialState and the first
     * heartbeat run, because both use them.
     */
    init {
        val uiListener = UiVisibilityListener(this)
        val agent = registry
        handler = Handler(agent.handlerThread.looper)
        appState = agent.primaryTracker
        val tertiary = agent.tertiaryTracker
        tertiary.addUiListener(uiListener)
        userAgent = agent.getAgent(UserAgent::class.java) as UserAgent
        checkInitialState()
        // Posts the first heartbeat. Each later one is scheduled by sendHeartbeat.
        handler.post(heartbeatTask)
        val actType = if (appState.hasStartedActivities()) AppStateType.foregrounded else AppStateType.backgrounded
        // Logs the current foreground state with none as the previous state.
        Logger.INSTANCE.logEvent(AppStateChanged(sessionState.getSessionId(), actType, AppStateType.none))
    }

    fun checkInitialState() {
        profileActivatedState = userAgent.isCurrentProfileActivated()
        appForeground = appState.hasStartedActivities()
        Log.debugFormat(
            "nf_gameSession_logging",
            UnityPlayerActivity.adjustValue("3B0308134E120E021C0B144D08005B47401042500C111E410E0B52081F1F04091308101C0A4A4D440C"),
            profileActivatedState, appForeground
        )
        if (profileActivatedState && appForeground) {
            Log.debug("nf_gameSession_logging",
                UnityPlayerActivity.adjustValue("3D3426411D150617060B14575B4E260608174E0319001C15020152081F1F41020E00021B00174D111B13170A010B"))
            gameStartedFlag.set(true)
            onGameStarted(UnityPlayerActivity.adjustValue("1C151D0E1C152E0B1B1A2319001A04"))
        }
    }

    fun sendHeartbeat() {
        // Removes any queued copy first, so a direct call does not leave two heartbeat loops
        // running.
        handler.removeCallbacks(heartbeatTask)
        // Heartbeats are sent and rescheduled only while activities are started. In the background
        // the loop ends until something posts heartbeatTask again.
        if (appState.hasStartedActivities()) {
            val logger = Logger.INSTANCE
            logger.logEvent(AppHeartbeat())
            val duration = sessionState.getElapsedMillis()
            val sessionId = sessionState.getSessionId()
            val tag = UnityPlayerActivity.adjustValue("001632060F0C023A02021114")
            val msg: String
            // A GameHeartbeat is sent only when some time has elapsed and an id exists. For
            // example, a duration of 0 just after a reset produces only the AppHeartbeat and a log
            // line.
            if (duration > 0L && sessionId != null) {
                val heartbeat = GameHeartbeat(duration, sessionId)
                logger.logPriorityEvent(heartbeat,
                    UnityPlayerActivity.adjustValue("091100041D4E0B0C140B131402020402131700041E"))
                val buf = sessionState.idStore
                // The JSON copy is kept only while idStore is enabled. Each heartbeat overwrites
                // the previous one under the same key.
                if (buf.enabled) {
                    val json = heartbeat.toJSONObject()
                    Log.debugFormat(
                        UnityPlayerActivity.adjustValue("001632060F0C023A020211143E1D1506111731111815010C06111B011E"),
                        "putting %s", json)
                    LocalePreferences.putString(buf.context, EventKey.GAME_PLAY_EVENT_HEARTBEAT.key, json.toString())
                }
                msg = UnityPlayerActivity.adjustValue("06150C131A030204064E5D4D120B12140C1D0039095B4E") +
                    sessionId + ", duration: " + duration
            } else {
                msg = UnityPlayerActivity.adjustValue("06150C131A030204064E5D4D12050817455F4E0308121D08080B3B0A4A4D") +
                    sessionId + ", duration: " + duration
            }
            Log.debug(tag, msg)
            // Schedules the next run HEARTBEAT_INTERVAL_MS later.
            handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL_MS)
        }
    }

    fun onGameStopped(reason: String) {
        Log.debugFormat(UnityPlayerActivity.adjustValue("001632060F0C0236171D03040E003E0B0A1509190306"),
            "%s:: Game stopped for logging purpose...", reason)
        val sessionId = sessionState.getSessionId()
        Log.debug(UnityPlayerActivity.adjustValue("001632060F0C023A02021114"),
            UnityPlayerActivity.adjustValue("1D0402114E4C4745010B031E08010F2E01484E") + sessionId +
                UnityPlayerActivity.adjustValue("425009141C00130C1D004A4D") + sessionState.getElapsedMillis())
        // The stop time is recorded as the last activity, and onGameStarted resets it to 0.
        sessionState.session.lastActivityTime = CleanupOperation.now()
        // getElapsedMillis is read for the event here, and again below before startTime is reset
        // to 0.
        val stopEvent = GameplayStop(sessionState.getElapsedMillis(), sessionId)
        Logger.INSTANCE.logPriorityEvent(stopEvent,
            UnityPlayerActivity.adjustValue("091100041D4E0B0C140B131402020402131700041E"))
        val buf = sessionState.idStore
        if (buf.enabled) {
            val json = stopEvent.toJSONObject()
            Log.debugFormat(
                UnityPlayerActivity.adjustValue("001632060F0C023A020211143E1D1506111731111815010C06111B011E"),
                "putting  %s", json)
            LocalePreferences.putString(buf.context, EventKey.GAME_PLAY_EVENT_STOP.key, json.toString())
        }
        // Elapsed time is kept in accumulatedMillis and startTime is cleared, so the timer is
        // paused and not discarded.
        sessionState.accumulatedMillis = sessionState.getElapsedMillis()
        sessionState.startTime = 0L
        gameplayActiveFlag.set(false)
    }

    fun onGameStarted(reason: String) {
        Log.debugFormat(UnityPlayerActivity.adjustValue("001632060F0C0236171D03040E003E0B0A1509190306"),
            "%s:: Game started for logging purpose...", reason)
        val buf = sessionState.idStore
        // idStore is enabled only when this preference matches a specific value. Nothing in this
        // method turns it off.
        val mode = LocalePreferences.get(buf.context,
            UnityPlayerActivity.adjustValue("021F0A3E09000A002D1E1C0C18310411001C1A03"), null)
        if (mode != null && mode == UnityPlayerActivity.adjustValue("1A021804")) {
            buf.enabled = true
        }
        sessionState.session.lastActivityTime = 0L
        // startTime is set before the session id is read, so the id and the later elapsed time
        // reflect the new start.
        sessionState.startTime = CleanupOperation.now()
        val newId = sessionState.getSessionId()
        // Both values come from getSessionId calls made one after the other. accumulatedMillis is
        // cleared only if those calls return different ids.
        if (!StringUtils.equal(sessionState.getSessionId(), newId)) {
            sessionState.accumulatedMillis = 0L
        }
        val startEvent = GameplayStart(newId)
        Logger.INSTANCE.logPriorityEvent(startEvent,
            UnityPlayerActivity.adjustValue("091100041D4E0B0C140B131402020402131700041E"))
        val buf2 = sessionState.idStore
        if (buf2.enabled) {
            val json = startEvent.toJSONObject()
            Log.debugFormat(
                UnityPlayerActivity.adjustValue("001632060F0C023A020211143E1D1506111731111815010C06111B011E"),
                "putting  start %s", json)
            LocalePreferences.putString(buf2.context, EventKey.GAME_PLAY_EVENT_START.key, json.toString())
        }
        Log.debug(UnityPlayerActivity.adjustValue("001632060F0C023A02021114"),
            UnityPlayerActivity.adjustValue("1D040C131A414A45010B031E08010F2E01484E") + newId +
                UnityPlayerActivity.adjustValue("425009141C00130C1D004A4D") + sessionState.getElapsedMillis())
        sessionReporter.scanConnectedDevices()
        // Marked active only after the start event has been logged and the devices scanned.
        gameplayActiveFlag.set(true)
    }

    companion object {
        @JvmField
        val HEARTBEAT_INTERVAL_MS: Long = TimeUnit.SECONDS.toMillis(60L)

        // True when both the previous and the current player are known and differ.
        @JvmStatic
        fun isPlayerChanged(event: PlayerAccessEvent?): Boolean {
            if (event == null) return false
            // Optional.map gives null when either side, or its playerId, is missing. For example,
            // previous "a" and current "b" returns true, while a missing previous player or equal
            // ids returns false.
            val prevId = Optional.ofNullable(event.previous)
                .map { it.playerId }.orElse(null)
            val currId = Optional.ofNullable(event.current)
                .map { it.playerId }.orElse(null)
            return prevId != null && currId != null && prevId != currId
        }
    }
}
