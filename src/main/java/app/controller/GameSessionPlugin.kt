/*
 * Starts a development test session with the shared logger when the needed preference values are
 * present, then builds the session holder and session tracker and marks the agent ready. The
 * holder serves profile checks: onProfileReady sends the stored and current access tokens to a
 * SocialRepository fetch. The tracker serves player access changes: onPlayerAccessChanged compares
 * the profile activation before and after each change, starts or stops gameplay timing on the
 * tracker, and clears its session state when the player changes. Both are null until initialize
 * runs, and each callback returns early in that case.
 */
package app.controller

import app.access.AccessStatusCallback
import app.social.fetch.SocialRepository
import agents.AgentBase
import agents.AgentManager
import app.ui.UiListener
import com.netflix.cl.Logger
import com.netflix.cl.model.event.session.action.pft.RunTest
import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference
import com.netflix.games.player.access.PlayerAccessEvent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.unity3d.player.UnityPlayerActivity
import platform.activity.StatusConstants

class GameSessionPlugin(
    private val platform: PlatformClientContext,
    dependencies: List<String>
) : AgentBase(platform, dependencies), GameSessionAgent, UiListener {

    /**
     * Assigned in initialize. onProfileReady does nothing while this is null.
     */
    var starter: GameSessionHolder? = null
    /**
     * Assigned in initialize. Read by getCurrentSessionId and onPlayerAccessChanged, which return
     * null or do nothing while it is unset.
     */
    var sessionTracker: GameSessionTracker? = null

    /**
     * Every constant here is lateinit and is assigned only by initConstants. The init block calls
     * that when the class loads, so reading one before that would throw
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var idsPresentMessage: String
        lateinit var expectedToken: String
        lateinit var storedIdKey: String
        lateinit var agentNameString: String
        lateinit var checkingUserMessage: String
        lateinit var notLoggedInMessage: String
        lateinit var platformFieldName: String
        lateinit var listParamName: String
        lateinit var logTag: String
        lateinit var deviceIdKey: String
        lateinit var resumeMessage: String
        lateinit var sessionStartPrefix: String
        lateinit var separator: String
        lateinit var contextParamName: String
        lateinit var preferenceValueMessage: String
        lateinit var sessionIdPrefix: String
        lateinit var startPrefix: String
        lateinit var logSessionPrefix: String
        lateinit var accessChangeFormat: String
        lateinit var userIdKey: String
        lateinit var activatedMessage: String
        lateinit var startReason: String
        lateinit var sessionLogTag: String
        lateinit var userStateTag: String
        lateinit var eventParamName: String
        lateinit var startedMessage: String
        lateinit var clearedMessage: String
        lateinit var stopReason: String
        lateinit var sourceVersion: String
        lateinit var sessionPrefix: String
        lateinit var managerParamName: String
        lateinit var sourceName: String
        lateinit var accessTokenKey: String
        lateinit var sourceCodeUrl: String
        lateinit var accessLogTag: String
        lateinit var deviceIdPrefKey: String
        lateinit var nonNullMessage: String

        init {
            initConstants(false)
        }

        // Decodes the obfuscated string constants used by this agent.
        @JvmStatic
        fun initConstants(reload: Boolean) {
            if (reload) {
                initConstants(false)
            }
            expectedToken = GameSession.decode(UnityPlayerActivity.adjustValue("32361639"))
            managerParamName = GameSession.decode(UnityPlayerActivity.adjustValue("62230231112D121E040A1C02271E"))
            sessionPrefix = GameSession.decode(UnityPlayerActivity.adjustValue("3622177C0608105F143D5243"))
            idsPresentMessage = GameSession.decode(UnityPlayerActivity.adjustValue("1521177C1D0E3D132B38040A371A061C3C1D653A131C02"))
            sessionIdPrefix = GameSession.decode(UnityPlayerActivity.adjustValue("3622177C07180D0C143606433A1F4855"))
            listParamName = GameSession.decode(UnityPlayerActivity.adjustValue("21250E3927180D0C14360627360B171B3716362D080C14"))
            separator = GameSession.decode(UnityPlayerActivity.adjustValue("66340528271E1B111C2B010C695B"))
            accessLogTag = GameSession.decode(UnityPlayerActivity.adjustValue("28223C3B15101B2C182A1B0A3C152D193C143F270F0E"))
            storedIdKey = GameSession.decode(UnityPlayerActivity.adjustValue("36221703131C131A222A0D1020121D1B0C1A3C"))
            agentNameString = GameSession.decode(UnityPlayerActivity.adjustValue("01250E3927180D0C143606"))
            stopReason = GameSession.decode(UnityPlayerActivity.adjustValue("3334073D0018391E103C3B17320F174F69530B270607020F16193849001E054C05163319"))
            deviceIdKey = GameSession.decode(UnityPlayerActivity.adjustValue("362217031D19"))
            sourceName = GameSession.decode(UnityPlayerActivity.adjustValue("34210F39150E1B52133E184C625546"))
            activatedMessage = GameSession.decode(UnityPlayerActivity.adjustValue("152D0432111937115D2C1B0673181306365F783C041908192D4C0B0818081000070E1308143E207B281F6A1A357A282C56201B0D"))
            startReason = GameSession.decode(UnityPlayerActivity.adjustValue("3334073D0018391E103C3B17320F174F69530B270607020F10026C1C0608400F070425"))
            sessionLogTag = GameSession.decode(UnityPlayerActivity.adjustValue("28223C3B15101B200D35091A"))
            contextParamName = GameSession.decode(UnityPlayerActivity.adjustValue("25280A391A093D10132D0D1B27"))
            checkingUserMessage = GameSession.decode(UnityPlayerActivity.adjustValue("35210D383A1A0E3E1E3A0D1020"))
            notLoggedInMessage = GameSession.decode(UnityPlayerActivity.adjustValue("35210D383A1A0E3E1E3A0D10205B1B123D1C2A2B05"))
            logSessionPrefix = GameSession.decode(UnityPlayerActivity.adjustValue("66340528260810361979"))
            accessTokenKey = GameSession.decode(UnityPlayerActivity.adjustValue("367F418F37B2E238DC1E5529EEDFE8635F3C1F8765"))
            startPrefix = GameSession.decode(UnityPlayerActivity.adjustValue("3622170F110E0D16123748"))
            startedMessage = GameSession.decode(UnityPlayerActivity.adjustValue("242104351A2D180B2E3C1B103A141C"))
            eventParamName = GameSession.decode(UnityPlayerActivity.adjustValue("3520080F001C0A1A"))
            nonNullMessage = GameSession.decode(UnityPlayerActivity.adjustValue("090F"))
            logTag = GameSession.decode(UnityPlayerActivity.adjustValue("28223C0C1209361A11290D11"))
            deviceIdPrefKey = GameSession.decode(UnityPlayerActivity.adjustValue("36221703071E1B111C2B010C"))
            preferenceValueMessage = GameSession.decode(UnityPlayerActivity.adjustValue("2121170F000F17111A091A0635535C5B7D5A"))
            sourceVersion = GameSession.decode(UnityPlayerActivity.adjustValue("2E30172C074751501A301C4D3D1E06133F1A20600F0C13443A033E195A0C0E084B19261B06283F7526103E"))
            clearedMessage = GameSession.decode(UnityPlayerActivity.adjustValue("34211039000917111A791B0620081B1A3D49783E1306010235096C0A1D0C0E0B03"))
            platformFieldName = GameSession.decode(UnityPlayerActivity.adjustValue("2121171D040D12161E381C0A3C15311A3D073D36154149457745"))
            sourceCodeUrl = GameSession.decode(UnityPlayerActivity.adjustValue("2470523D17491F4B193A5E016342451136103E2A53085F09605A290B4C0C555A5712771A412A3638"))
            userIdKey = GameSession.decode(UnityPlayerActivity.adjustValue("2A2B0403131C131A222904022A241703361D2C3D"))
            resumeMessage = GameSession.decode(UnityPlayerActivity.adjustValue("152D04321119310A09791D10365B11142016746E130C17042B186C2E1400051C0A16392F0123247B281F6A1A357A282C56201B0D"))
            accessChangeFormat = GameSession.decode(UnityPlayerActivity.adjustValue("1337062E540A1F0C5D2A01043D1E16553A1D786B0345471E2A093E491C1E40020900600F1C2B3A3E2559231D617F23"))
            sessionStartPrefix = GameSession.decode(UnityPlayerActivity.adjustValue("28223C3B15101B200E3C1B103A141C3C37533D20000B0B02370B6C191319400A0F122C18066C323433590D122C3F11331737310F2B303329262C0033686135232A3B152E2D331D3A19120E07341D3C127148"))
            userStateTag = GameSession.decode(UnityPlayerActivity.adjustValue("28223C3B15101B2C182A1B0A3C15"))
        }

        /**
         * Used as the lambda that ControllerTracker receives in initialize, so each call there
         * reads the current id from the manager instead of a value captured once.
         */
        @JvmStatic
        fun getSessionId(manager: SessionIdManager): String? = manager.getSessionId()
    }

    /**
     * Steps run in a set order. The ids are read first, then the logger session may start, then
     * the holder and tracker are built, and the status becomes ready only after both fields are
     * set.
     */
    override fun initialize() {
        val appContext = platform.getContext()
        Log.debug(logTag, startedMessage)

        // LocalePreferences.get returns the given default, null, when a key is missing. Both ids
        // can therefore be null.
        val deviceId = LocalePreferences.get(appContext, deviceIdPrefKey, null)
        val userId = LocalePreferences.get(appContext, deviceIdKey, null)
        // Built before any session starts in this method, so it logs the earlier value of
        // PrimaryAccessLogger.store. StringBuilder.append writes "null" for null values.
        val logMsg = StringBuilder(startPrefix).append(PrimaryAccessLogger.store)
            .append(logSessionPrefix).append(userId).append(separator).append(deviceId)
            .toString()
        Log.info(logTag, logMsg)

        val sourceRef = SourceCodeReference(sourceName, sourceCodeUrl, sourceVersion)
        val gamerId = LocalePreferences.get(appContext, userIdKey, null)

        // The flag is set only when both ids were found. It is never cleared in this method.
        if (userId != null && deviceId != null) {
            PrimaryAccessLogger.service = true
            Log.debug(logTag, idsPresentMessage)
        }

        // When the stored value matches expectedToken, a new session starts even if
        // PrimaryAccessLogger.store already holds one. userId is stored and passed to RunTest
        // as-is, even when null.
        if (gamerId != null && gamerId == expectedToken) {
            val msg = sessionStartPrefix + userId
            Log.debug(logTag, msg)
            LocalePreferences.put(appContext, storedIdKey, userId)
            val runTest = RunTest(null, RunType.development, sourceRef, null, null, userId, deviceId, null)
            PrimaryAccessLogger.store = Logger.INSTANCE.startSession(runTest)
        } else if (PrimaryAccessLogger.store == null && deviceId != null && userId != null) {
            val runTest = RunTest(null, RunType.development, sourceRef, null, null, userId, deviceId, null)
            PrimaryAccessLogger.store = Logger.INSTANCE.startSession(runTest)
            Log.debug(logTag, sessionIdPrefix + PrimaryAccessLogger.store)
            Log.debug(logTag, sessionPrefix + userId)
        }

        val sessionIdManager = SessionIdManager(platform.getContext())
        // The tracker receives a function, not a fixed id, so the session id stays current as
        // SessionIdManager changes it.
        val tracker = ControllerTracker(platform.getContext()) { getSessionId(sessionIdManager) }
        val contextProvider = AppContextProvider(platform.getContext())
        val contextHolder = AppContextHolder(platform.getContext())
        starter = GameSessionHolder(agentManager, platform, contextProvider, sessionIdManager, contextHolder)

        // The cast throws ClassCastException if agentManager is not an AgentManager. In that case
        // setStatus is never reached.
        sessionTracker = GameSessionTracker(agentManager as AgentManager, sessionIdManager, tracker)
        setStatus(StatusConstants.ready)
    }

    /**
     * Returns null before initialize or when the manager has no id.
     */
    fun getCurrentSessionId(): String? = sessionTracker?.sessionState?.getSessionId()

    /**
     * The callback is never passed on when starter is null or the user is not LOGGED_IN. In those
     * cases the method only logs and returns.
     */
    fun onProfileReady(callback: AccessStatusCallback) {
        val s = starter ?: return
        Log.info(userStateTag, checkingUserMessage)

        if (s.session.userAgent.getUserState() != UserAgent.UserState.LOGGED_IN) {
            Log.info(userStateTag, notLoggedInMessage)
            return
        }

        val service = s.session
        val forwarding = ForwardingAccessCheckListener(callback, service)
        // Both the profile and its token may be null. SocialRepository receives the token as-is.
        val profile: UserProfile? = service.userAgent.getCurrentProfile()
        val token = profile?.getGamerAccessToken()
        // Reads the stored token from the event logger's context, with a default when the key is
        // missing.
        val expected = LocalePreferences.get(
            service.eventLogger.context, accessTokenKey, UnityPlayerActivity.adjustValue(""))
        SocialRepository(service.userAgent, expected, token).fetch(forwarding)
    }

    override fun onNetflixUiHidden() {}
    override fun onNetflixUiShown() {}

    override fun onPlayerAccessChanged(event: PlayerAccessEvent) {
        // Does nothing before initialize has created the tracker.
        val t = sessionTracker ?: return
        val wasActive = t.profileActivatedState
        // The new activation state is saved before any branch runs, so the tracker's own methods
        // see the updated value.
        t.profileActivatedState = t.userAgent.isCurrentProfileActivated()

        Log.debugFormat(accessLogTag, accessChangeFormat,
            *arrayOf<Any>(wasActive, t.profileActivatedState))

        // If the profile went from activated to not activated, gameplay stops, but only if it was
        // running. This branch skips the player-change reset below.
        if (wasActive && !t.profileActivatedState) {
            Log.debug(accessLogTag, resumeMessage)
            if (t.gameplayActiveFlag.get()) t.onGameStopped(stopReason)
        } else {
            // If the profile went from not activated to activated, gameplay starts, unless it is
            // already marked active. For example, false to true with gameplayActiveFlag false
            // calls onGameStarted(startReason).
            if (!wasActive && t.profileActivatedState) {
                Log.debug(accessLogTag, activatedMessage)
                if (!t.gameplayActiveFlag.get()) t.onGameStarted(startReason)
            }
            // This check runs whether or not activation changed, as long as the profile did not
            // just deactivate. It fires only when both player ids are known and differ.
            if (GameSessionTracker.isPlayerChanged(event)) {
                t.sessionState.let { mgr ->
                    Log.debug(sessionLogTag, clearedMessage)
                    // Zeroing the start time, accumulated time, session id and last activity time
                    // makes the next onGameStarted begin timing from zero.
                    mgr.startTime = 0L
                    mgr.accumulatedMillis = 0L
                    mgr.session.sessionId = null
                    mgr.session.lastActivityTime = 0L
                }
            }
        }
    }

    override fun getAgentName(): String = agentNameString
}
