/*
 * Decides whether the current player may use the game, caches that decision and starts the Netflix
 * UI flow that goes with it. checkAccess holds checkMutex, waits for the platform to report its
 * initialization status, and on success runs the workflow built by the factory, falling back to
 * OfflineAccessWorkflow on a network error; the result is kept in latestResult. The first
 * successful initialization also sets up SDK state once: it finds the game session, seeds the
 * player access event, adds the user and foreground listeners and runs a first check.
 * handleCheckAccessResult turns a decision into a UI flow plus a NetflixResult, and every check is
 * bracketed by telemetry events that share one request id.
 */
package app.access

import android.os.SystemClock
import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.mobile.NetflixUiEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheck
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckEnd
import com.netflix.cl.model.event.discrete.game.mobile.PlayerAccessCheckError
import com.netflix.cl.model.event.discrete.game.mobile.RequestPlayerAccessEnd
import com.netflix.cl.model.game.ErrorType
import android.app.Activity
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.EventHandler
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.ConfigHolder
import com.netflix.mediaclient.service.user.CapabilityAdapter as PostLoginNavigationManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.netflix.mediaclient.ui.menu.MenuSettingType
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.GameAppContext
import app.artwork2.IdWrapper
import app.controller.GameSessionAgent
import app.controller.GameSessionPlugin
import app.jallenor.PlayerAccessStore
import app.session2.GameSyncManager
import app.session2.ProfileGateTarget
import app.startup.AccessEventManager
import app.startup.AccessWorkflowFactory
import app.telemetry.CacheConfig
import agents.AgentRegistry2
import crashreporting.CrashReporterProvider
import crashreporting.NoOpCrashReporter
import platform.activity.StatusConstants
import playeraccess.PlayerAccessEventHandler
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Every coroutine launched here runs in the coroutineContext passed in, because the class is its
 * own CoroutineScope.
 */
class AccessServiceImpl(
    private val netflixPlatform: NetflixPlatform,
    private val gameAppContext: GameAppContext,
    internal val userAgent: UserAgent,
    private val postLoginNavigationManager: PostLoginNavigationManager,
    internal val clLogger: CacheConfig,
    override val coroutineContext: CoroutineContext,
    private val checkAccessWorkflowFactory: AccessWorkflowFactory,
    internal val eventManager: AccessEventManager
) :
    CoroutineScope,
    AccessServiceApi
{
    // Assigned once in init from the registry's primaryTracker; it is never reassigned.
    internal val playerAccessStore: PlayerAccessStore

    // Starts as SHOW_ERROR with an unknown status, so callers see an error until a check or a
    // failed initialization replaces it.
    internal var latestResult = AccessDecision(
        AccessState.SHOW_ERROR,
        StatusConstants.UNKNOWN
    )

    // Stays null until initSdkState finds the agent. doCheckAccess dereferences it with !!, so it
    // may only run after a successful initPlatform.
    internal var gameSession: GameSessionAgent? = null

    // The event is the one the event manager tells its handlers.
    internal var playerAccessEvent: PlayerAccessEvent
        get() = eventManager.event
        set(value) { eventManager.event = value }
    // Cleared the first time initSdkState runs, before the rest of the setup, so the one-time
    // setup and listener registration happen at most once per instance.
    private var sdkInitPending = true

    // Lets only one checkAccess run at a time, so initialization, the check and the update of
    // latestResult never interleave between callers.
    internal val checkMutex = Mutex()

    internal val stateMutex = Mutex()

    companion object {
        private const val TAG = "nf_AccessServiceImpl"
    }


    // playerAccessEvent reads through eventManager, a constructor parameter, so
    // registerEventHandler can already check the stored event here.
    init {
        playerAccessStore = PlayerAccessStore((netflixPlatform.getAgentRegistry() as AgentRegistry2).primaryTracker)
        Log.debug(TAG, "init")
        registerEventHandler()

        // Launched in this object's scope, so it is cancelled with that context and does not block
        // construction.
        launch { ResetAccessLockCoroutine(this@AccessServiceImpl)() }
    }



    // Picks the pre-play screen that the synced settings ask for.
    private fun targetOf(configHolder: ConfigHolder): ProfileGateTarget {
        // Assumes the provider is a GameSyncManager and reads its current settings snapshot each
        // time it is called.
        val provider: GameSyncManager = configHolder.configProvider as GameSyncManager
        val settings = provider.settingsStoreHolder.value.getSettings()

        val idWrapper = settings.ngpPostLoginNavigation
        // Only the two pre-play values map to a target; any other value, including an unset one,
        // gives NONE.
        return when (idWrapper) {
            IdWrapper.PROFILE_GATE_PRE_PLAY -> ProfileGateTarget.PROFILE_GATE_PRE_PLAY
            IdWrapper.HOME_PRE_PLAY -> ProfileGateTarget.HOME_PRE_PLAY
            else -> ProfileGateTarget.NONE
        }
    }

    // Shows the UI that the decision calls for and then returns the current PlayerAccessInfo.
    // isPlayerRequest only decides whether main-thread follow-up work runs after OK or skip-gate
    // decisions.
    internal suspend fun handleCheckAccessResult(
        result: AccessDecision,
        isPlayerRequest: Boolean
    ): NetflixResult<PlayerAccessInfo> {
        val state = result.resultType
        val status = result.status

        when (state) {
            AccessState.PLAYER_ACCESS_OK -> {
                Log.verbose(
                    TAG,
                    "handleCheckAccessResult state ${state.name} nothing to show, return player access."
                )
                // With access, the player sees the achievements they unlock while playing.
                gameAppContext.sdkUiApi.startAchievementNotifications()
                // The state-change work switches to Dispatchers.Main, and only for requests made
                // by the player.
                if (isPlayerRequest) {
                    withContext(Dispatchers.Main) {
                        UserStateChangeLambda(this@AccessServiceImpl)()
                    }
                }
            }
            AccessState.SHOW_LOGIN,
            AccessState.RESUME_LOGIN -> {
                Log.verbose(TAG, "handleCheckAccessResult $state")
                gameAppContext.sdkUiApi.completeLoginPasswordUIFlow()
            }

            AccessState.SHOW_PROFILE_GATE            -> {
                // A missing gate reason falls back to ProfileGateReason.unknown, so the flow
                // always gets a reason.
                val reason =result.gateReason ?: ProfileGateReason.unknown
                Log.verbose(TAG, "handleCheckAccessResult SHOW_PROFILE_GATE reason $reason")
                gameAppContext.sdkUiApi.completeShowProfileGateFlow(reason)
            }

            AccessState.SKIP_PROFILE_GATE_SHOW_HOME  -> {
                val configHolder = postLoginNavigationManager as ConfigHolder
                // The home menu opens only when the config holder is not yet initialized and the
                // synced target is HOME_PRE_PLAY. For example, initialized = true skips the menu
                // and, for a player request, runs the dispatch lambda on Main instead.
                val requiresAction = !configHolder.initialized && targetOf(configHolder) == ProfileGateTarget.HOME_PRE_PLAY
                if (requiresAction) {
                    gameAppContext.sdkUiApi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_HOME_PRE_PLAY)
                } else if (isPlayerRequest) {
                    withContext(Dispatchers.Main) {
                        HandlerDispatchLambda(this@AccessServiceImpl)(this)
                    }
                }
            }

            AccessState.SKIP_PROFILE_GATE_SHOW_HOME_PRE_PLAY -> {
                val configHolder = postLoginNavigationManager as ConfigHolder
                // Same pattern as the branch above, but it looks for PROFILE_GATE_PRE_PLAY and
                // opens the menu with the profile-gate pre-play setting.
                val requiresAction = !configHolder.initialized && targetOf(configHolder) == ProfileGateTarget.PROFILE_GATE_PRE_PLAY
                if (requiresAction) {
                    gameAppContext.sdkUiApi.completeShowHomeMenuFlow(null, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)
                } else if (isPlayerRequest) {
                    withContext(Dispatchers.Main) {
                        HandlerDispatchLambdaAlt(this@AccessServiceImpl)(this)
                    }
                }
            }

            else                                     -> {
                // Catches every remaining state, SHOW_ERROR and TRY_OFFLINE_ON_NETWORK_ERROR, and
                // passes the decision's status to the error flow.
                Log.verbose(TAG, "handleCheckAccessResult $state status=$status")
                gameAppContext.sdkUiApi.completeCheckPlayerAccessErrorFlow(
                    status
                )
            }
        }

        // The returned info is built fresh from userAgent after the UI step, not taken from the
        // decision.
        val playerAccess = PlayerAccessInfoFactory.infoFor(userAgent)
        if (playerAccess != null) {
            val netflixResult = NetflixResult.withData(playerAccess)
            if (netflixResult != null) {
                return netflixResult
            }
        }
        // Reached when no info can be built or it cannot be wrapped; the error carries the
        // decision's status message.
        return NetflixResult.withError(-3, status.message)
    }

     // Returns this call's decision only if initialization succeeds. Otherwise initPlatform has
     // already stored SHOW_ERROR with the failure status, and that is returned. On the first
     // successful call, initSdkState has already run one check, so doCheckAccess runs twice.
     suspend fun checkAccess(result: String): AccessDecision {
        checkMutex.withLock {
            Log.debug(TAG, "Start check access $result")
            val platformStatus = initPlatform()
            if (platformStatus.isSucceeded()) {
                val finalResult = doCheckAccess(result)
                latestResult = finalResult
            }
            return latestResult
        }
    }
    private suspend fun doCheckAccess(label: String): AccessDecision {
        // The same random id is attached to the start, error and end events, so they can be
        // matched up.
        val requestId = UUID.randomUUID().toString()
        // elapsedRealtime is monotonic, so durations are unaffected by wall-clock changes. For
        // example, t0 = 1000 and an end reading of 1450 gives 450 ms.
        val t0       = SystemClock.elapsedRealtime()
        var result: AccessDecision
        val gs = gameSession as? GameSessionPlugin
        val sessionId = gs?.getCurrentSessionId()

        // Log the PlayerAccessCheck event
        Logger.logEvent(
            PlayerAccessCheck(
                requestId,
                sessionId
            )
        )

        val appContext = gameAppContext.applicationContext
        val workflow = checkAccessWorkflowFactory.create(
            appContext,
            gameAppContext,
            netflixPlatform,
            userAgent,
            postLoginNavigationManager,
            gameSession!!
        )

        // The primary decision is kept unless it asks for the offline path.
        var decision = workflow.run()

        // If the primary check hit a network error, try the OfflineAccessWorkflow
        if (decision.resultType == AccessState.TRY_OFFLINE_ON_NETWORK_ERROR) {
            Log.debug(TAG, "CheckAccess network error, try check access offline")
            val ctx = gameAppContext.applicationContext
            NetworkUtils.ensureNetwork(ctx)
            val offlineFlow = OfflineAccessWorkflow(
                context            = ctx,
                gameAppContext     = gameAppContext,
                netflixPlatform    = netflixPlatform,
                userAgent         = userAgent,
                postLoginNavigationManager =postLoginNavigationManager,
                gameSession        = gameSession!!
            )
            // The fallback is tried only once; its decision is used as it is, even if it is again
            // TRY_OFFLINE_ON_NETWORK_ERROR.
            decision = offlineFlow.run()
        }
        result = decision
        latestResult = result
        Log.verbose(TAG, "doCheckAccess $label result $result")

        // The error event is logged only for error statuses, while the end event below is always
        // logged.
        if (decision.status.isError()) {
            val statusCode = decision.status.getStatusCode()
            Logger.logEvent(
                PlayerAccessCheckError(
                    1L,
                    SystemClock.elapsedRealtime() - t0,
                    requestId,
                    ErrorType.auth,
                    ErrorDetails(decision.status.message, statusCode?.toString(), false, null, null),
                    (gameSession as? GameSessionPlugin)?.getCurrentSessionId()
                )
            )
        }

        // Log the final PlayerAccessCheckEnd event
        val success = decision.resultType == AccessState.PLAYER_ACCESS_OK
        // The status code may be null, in which case the event gets a null code string.
        val code    = decision.status.getStatusCode()
        Logger.logEvent(
            PlayerAccessCheckEnd(
                success,
                null,
                decision.allowed,
                1L,
                code?.toString(),
                decision.status.message,
                SystemClock.elapsedRealtime() - t0,
                requestId,
                (gameSession as? GameSessionPlugin)?.getCurrentSessionId()
            )
        )

        return result
    }
    internal suspend fun initPlatform(): Status {
        Log.debug("nf_AccessServiceImpl", "initPlatform")
        // Suspends until the InitCallback wrapping the continuation resumes it with a Status. The
        // listener is added before initialize() is called.
        val status: Status = suspendCoroutine { cont ->
            netflixPlatform.addStatusListener(InitCallback(cont))
            netflixPlatform.initialize()
        }

        // Success also sets up SDK state; failure only overwrites latestResult, leaving the game
        // session and listeners as they were.
        if (status.isSucceeded()) {
            initSdkState()
        } else {
            latestResult = AccessDecision(
                AccessState.SHOW_ERROR,
                status
            )
        }

        return status
    }

    // Called only from the one-time block in initSdkState, so one foreground listener is added per
    // instance.
    private fun registerForegroundListener() {
        Log.debug(TAG, "Registering foreground listener.")
        val tracker = (netflixPlatform.getAgentRegistry() as AgentRegistry2).eventTracker
        val callback: () -> Unit = { onAppForeground() }
        tracker.addForegroundListener(InvokeFunctionCallback(callback))
    }

    /**
     * Runs when the app comes to the foreground.
     */
    private fun onAppForeground() {
        // The callback itself does not suspend; the foreground work runs in a coroutine in this
        // object's scope.
        launch { AppForegroundLambda(this@AccessServiceImpl)() }
    }

    private suspend fun initSdkState() {
        // The agent is looked up on every successful initialization. If it is missing, error
        // throws IllegalStateException out through initPlatform and checkAccess.
        gameSession = (netflixPlatform.getAgentRegistry() as AgentRegistry2).getAgent(GameSessionAgent::class.java)
            ?: error("GameSession wasn't initialized.")
        if (sdkInitPending) {
            Log.verbose(TAG, "Initializing SDK state")
            sdkInitPending = false
            // The new event takes freshly built info as its first argument and the old current
            // value as its second, and it is stored through eventManager.
            playerAccessEvent = PlayerAccessEvent(
                PlayerAccessInfoFactory.infoFor(userAgent),
                playerAccessEvent.current
            )
            val reporter = CrashReporterProvider.getReporter()
            (reporter as NoOpCrashReporter).updatePlayerId(userAgent.currentPlayerId)
            userAgent.addListener(AccessStatusListener(this))
            // The first check runs here while the caller still holds checkMutex, because
            // doCheckAccess does not take the lock itself.
            latestResult = doCheckAccess("sdkStateNeedsInitialization")
            registerForegroundListener()
        }
    }

    // Logs the end event of a Netflix UI flow or of a player access request.
    internal fun logRequestEnd(
        result: AccessDecision?,
        durationMs: Long,
        requestId: String,
        isUiEvent: Boolean
    ) {
        // Exhaustive over AccessState. A null result is logged as the game UI view, with null code
        // and message.
        val appView = when (result?.resultType) {
            AccessState.SHOW_LOGIN,
            AccessState.RESUME_LOGIN ->  AppView.login
            AccessState.SHOW_PROFILE_GATE -> AppView.profilesGate
            AccessState.PLAYER_ACCESS_OK,
            null -> AppView.netflixGameUi
            AccessState.SKIP_PROFILE_GATE_SHOW_HOME,
            AccessState.SKIP_PROFILE_GATE_SHOW_HOME_PRE_PLAY -> AppView.netflixGameMenu
            AccessState.TRY_OFFLINE_ON_NETWORK_ERROR,
            AccessState.SHOW_ERROR -> AppView.errorDialog
        }
        val success = result?.status
        val errorCode = success?.getStatusCode()
        val errorMessage = success?.message
        val sessionId = (gameSession as? GameSessionPlugin)?.getCurrentSessionId()

        // isUiEvent picks the event type. Both events carry the same view, duration, request id
        // and current session id.
        if (isUiEvent) {
            Logger.logEvent(
                NetflixUiEnd(
                    appView,
                    null,
                    false,
                    1L,
                    errorCode?.value.toString(),
                    errorMessage,
                    durationMs,
                    requestId,
                    sessionId
                )
            )
        } else {
            Logger.logEvent(
                RequestPlayerAccessEnd(
                    appView,
                    null,
                    false,
                    1L,
                    errorCode?.toString(),
                    errorMessage,
                    durationMs,
                    requestId,
                    sessionId
                )
            )
        }
    }

    override suspend fun requestPlayerAccess(callback: Callback<PlayerAccessInfo?>) {
        // Delegates to AccessFetchLambda with the caller's callback.
        AccessFetchLambda(this, callback)()
    }

    override suspend fun showNetflixAccessUIIfNecessary(uiRequested: Boolean) {
        // Uses the same fetch path with no callback, passing whether UI was requested.
        AccessFetchLambda(this, null, uiRequested)()
    }

    override fun showNetflixAccessButton(activity: Activity) {
        gameAppContext.sdkUiApi.showNetflixMenuButton(userAgent, activity, 0)
    }

    override fun hideNetflixAccessButton(activity: Activity) {
        gameAppContext.sdkUiApi.hideNetflixMenuButton(activity)
    }

    override fun registerEventHandler(eventHandler: EventHandler) {
        // Handlers added here are the ones the event manager notifies; removal below takes the
        // same instance off that collection.
        eventManager.handlers.add(eventHandler)
    }

    override fun unregisterEventHandler(eventHandler: EventHandler) {
        eventManager.handlers.remove(eventHandler)
    }

    // Adds the platform's PlayerAccessEventHandler to the game's event dispatcher.
    private fun registerEventHandler() {
        val applicationContext = gameAppContext.applicationContext
        val handler = PlayerAccessEventHandler(applicationContext)
        gameAppContext.eventDispatcher.eventHandlers.add(handler)
        // Replays the stored event to the new handler only if it holds a current or previous
        // value, so an empty event triggers no call.
        if (playerAccessEvent.current != null || playerAccessEvent.previous != null) {
            handler.onPlayerAccessChanged(playerAccessEvent)
        }
    }

}
