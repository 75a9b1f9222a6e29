package app.social3

import android.content.Context
import alrenex.ZenvaDexHelper
import com.netflix.games.NetflixResult
import com.netflix.games.social.SocialEventHandler
import com.netflix.games.social.SocialSingletonBase
import app.model2.SocialPlayer
import app.graphql2.GraphQLClient
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.TestEnvironment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import app.social2.NetflixSocialReporter
import app.graphql.Setting
import playerdb.PresenceType
import playerdb.SocialDbManager
import app.graphql2.FriendListLoader
import app.social5.BlockedPlayersManager
import app.social5.FriendsManager
import app.social5.InvitesOperation
import app.social5.SuggestedFriendsOperation
import app.artwork2.Scope
import app.artwork2.TokenScope
import auth.TokenFetcher
import app.player.WebBridge
import app.player.WebViewHost

/**
 * Manages social connections, user states, and related operations for the current user profile.
 */
class SocialUiAgent(val appContext: Context) :
    SocialSingletonBase,
    SocialBaseAdapter {

    private val socialReporter = NetflixSocialReporter(appContext)

    private val socialEventHandlerManager = SocialEventForwarder(socialReporter, this)

    val socialDatabaseApi: SocialDbManager =
        SocialDbManager(appContext, socialEventHandlerManager)

    private val socialNrtsEvents = SocialNrtsEventHandler()

    var setupState: Int = 2

    private val webBridgeListener = WebBridgeListener(this)

    val socialNetwork = GraphQLClient()

    val profileChangeEvent = "onProfileChange"

    val initEvent = "onInit"

    var userAgent: UserAgent? = null

    private var userStateListener: SocialStatusListener? = null

    var webBridgeClient: WebViewHost? = null

    var isInitialized = false

    var isSocialEnabled = false

    lateinit var socialSubscriptionHandler: SocialNrtsSubscriber

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Runs the action with the current user, or returns the error of [currentUserResult].
     */
    suspend fun <T> withValidUserAgent(action: suspend (UserAgent) -> NetflixResult<T>): NetflixResult<T> {
        // Any failure from currentUserResult (-9, -2 or -3) is passed on with its code and
        // message, and the action is never run in that case.
        val result = currentUserResult()
        if (result.error != null) {
            return NetflixResult.withError(result.error?.code!!, result.error?.message)
        }
        // currentUserResult returns data on every path that has no error, so this value is set
        // here.
        return action(result.data!!)
    }

    /**
     * Ensures the user is logged in and returns a flow, or an empty flow otherwise.
     */
    fun <T> withValidUserAgentFlow(action: (UserAgent) -> Flow<T>): Flow<T> {
        val result = currentUserResult()
        return if (result.error != null) {
            // A missing user or profile gives a flow that completes with no items rather than an
            // error, so collectors just see nothing.
            emptyFlow()
        } else {
            action(result.data!!)
        }
    }

    /**
     * Executes the given action only if the current user is logged in.
     */
    private fun withCurrentUserIfLoggedIn(action: () -> Unit) {
        // When social is disabled or no user or profile is set, the action is skipped without any
        // error.
        if (currentUserResult().error == null) {
            action()
        }
    }

    /**
     * Refreshes the current user's connected friends.
     */
    override fun refreshConnectedFriends() {
        withCurrentUserIfLoggedIn {
            FriendsManager(
                appContext,
                userAgent,
                socialDatabaseApi,
                socialNetwork,
                ZenvaDexHelper.generateUuid()
            ).refreshFriends()
        }
    }

    /**
     * Retrieves the current user's game presence setting.
     */
    suspend fun fetchGamePresence(): NetflixResult<Scope> {
        val repository = socialNetwork.repository
        // The query needs the repository that applyUserAgent assigns, so calls made before that fail
        // with -2.
        val result: NetflixResult<List<Setting?>> = if (repository == null) {
            NetflixResult.withError(-2, null)
        } else {
            FriendListLoader(repository).loadFriends()
        }
        // Only the first GAME_PRESENCE entry is checked; if its gamePresence is null, the code
        // falls through to the error branches.
        result.data
            ?.firstOrNull { it?.id == "GAME_PRESENCE" }
            ?.scope
            ?.let { return NetflixResult.withData(it) }
        val error = result.error
        // A successful query that holds no usable presence setting becomes error -1.
        return if (error != null) {
            NetflixResult.withError(error.code, error.message)
        } else {
            NetflixResult.withError(-1)
        }
    }

    /**
     * Refreshes the blocked profiles of the current user.
     */
    override fun refreshBlockedProfiles() {
        withCurrentUserIfLoggedIn {
            BlockedPlayersManager(
                appContext,
                userAgent,
                socialDatabaseApi,
                socialNetwork
            ).refreshBlockedPlayers()
        }
    }

    /**
     * Refreshes the incoming invites of the current user.
     */
    override fun refreshIncomingInvites() {
        withCurrentUserIfLoggedIn {
            InvitesOperation(
                appContext,
                userAgent,
                socialDatabaseApi,
                socialNetwork
            ).refreshIncomingInvites()
        }
    }

    /**
     * Returns a flow of the current user's connected profiles.
     */
    fun connectedFriends(): Flow<List<SocialPlayer>> = withValidUserAgentFlow { _ ->
        FriendsManager(
            appContext,
            userAgent,
            socialDatabaseApi,
            socialNetwork,
            ZenvaDexHelper.generateUuid()
        )
        // A profile guid that is null gives a single empty list, so collectors still receive one
        // value.
        userAgent?.currentProfileGuid?.let { socialDatabaseApi.observeRelationship(it, PresenceType.CONNECTED) }
            ?: flowOf(emptyList())
    }

    /**
     * Returns a flow of suggested friends for the current profile.
     */
    fun suggestedFriends(): Flow<List<SocialPlayer>> = withValidUserAgentFlow { _ ->
        SuggestedFriendsOperation(
            appContext,
            userAgent,
            socialDatabaseApi,
            socialNetwork
        )
        userAgent?.currentProfileGuid?.let { socialDatabaseApi.observeRelationship(it, PresenceType.SUGGESTED) }
            ?: flowOf(emptyList())
    }

    /**
     * Returns a flow of blocked profiles for the current profile.
     */
    fun blockedProfiles(): Flow<List<SocialPlayer>> = withValidUserAgentFlow { _ ->
        BlockedPlayersManager(
            appContext,
            userAgent,
            socialDatabaseApi,
            socialNetwork
        )
        userAgent?.currentProfileGuid?.let { socialDatabaseApi.observeRelationship(it, PresenceType.BLOCKED) }
            ?: flowOf(emptyList())
    }

    /**
     * Returns a flow of incoming invitations for the current profile.
     */
    fun incomingInvites(): Flow<List<SocialPlayer>> = withValidUserAgentFlow { _ ->
        InvitesOperation(
            appContext,
            userAgent,
            socialDatabaseApi,
            socialNetwork
        )
        userAgent?.currentProfileGuid?.let { socialDatabaseApi.observeRelationship(it, PresenceType.INCOMING_INVITE) }
            ?: flowOf(emptyList())
    }

    /**
     * Returns a flow of block status for a specific player ID.
     */
    fun userBlockStatus(id: String): Flow<SocialPlayer?> = withValidUserAgentFlow { _ ->
        userAgent?.currentProfileGuid?.let { socialDatabaseApi.observePlayer(it, id) }
            ?: emptyFlow()
    }

    /**
     * Registers a handler for social events.
     */
    fun registerHandler(socialEventHandler: SocialEventHandler) {
        withCurrentUserIfLoggedIn {
            Log.debug("nf_social_event_handler_manager", "registerSocialEventHandler")
            // Handlers registered before a user and profile are set are dropped, not queued for
            // later.
            socialEventHandlerManager.handlers.add(socialEventHandler)
        }
    }

    /**
     * Unregisters a handler for social events.
     */
    fun unregisterHandler(socialEventHandler: SocialEventHandler) {
        withCurrentUserIfLoggedIn {
            // Removal is skipped too when no user or profile is set, so a handler added earlier
            // stays registered.
            socialEventHandlerManager.handlers.remove(socialEventHandler)
        }
    }

    /**
     * Sets up the web view for the social interface; only runs under the Netflix test runner.
     */
    fun setupSocialWebView(userAgent: UserAgent) {
        // The class lookup runs only while the cached value is null; the result is stored in
        // TestEnvironment.isTestRunner and reused by later calls.
        val cached = TestEnvironment.isTestRunner
        val isTestRunner: Boolean
        if (cached == null) {
            var found = false
            // Any Throwable counts as not running under the test runner, so linkage errors are
            // treated the same as a missing class.
            try {
                Class.forName("com.netflix.testrunner.test.NetflixTestRunner")
                found = true
            } catch (e: Throwable) {
                // Not running under the test runner.
            }
            TestEnvironment.isTestRunner = found
            isTestRunner = found
        } else {
            isTestRunner = cached
        }
        if (!isTestRunner) return
        val tokenFetcher = TokenFetcher(userAgent, TokenScope.SOCIAL)
        // The empty handler swallows failures from fetchToken, so they neither crash the app nor
        // reach the caller.
        CoroutineScope(Dispatchers.Default).launch(CoroutineExceptionHandler { _, _ -> }) {
            tokenFetcher.fetchToken()
        }
    }

    fun applyUserAgent(
        userAgent: UserAgent,
        isSocialEnabled: Boolean
    ) {

        // Both values are stored even when social is disabled, and currentUserResult then reports
        // -9.
        this.userAgent = userAgent
        this.isSocialEnabled = isSocialEnabled
        if (isSocialEnabled) {
            socialNrtsEvents.initialized = true
            socialNrtsEvents.nrtsService = socialDatabaseApi
            socialNrtsEvents.socialAgent = this

            // The property is lateinit and is only assigned on this path, so reading it while
            // social is disabled throws.
            socialSubscriptionHandler = SocialNrtsSubscriber(userAgent, socialNrtsEvents)
            val webBridge = WebBridge.getInstance()
            // Notify right away if the bridge is already ready, then keep listening
            if (webBridge.bridgeReady) {
                webBridgeListener.onReady()
            }
            webBridge.lifecycleListeners.add(webBridgeListener)

            if (userAgent.isCurrentProfileActivated) {
                val graphQLRepository = userAgent.graphQLRepository

                // The repository is assigned only once, so a later call to applyUserAgent keeps the
                // first repository.
                if (socialNetwork.repository == null) {
                    socialNetwork.repository = graphQLRepository
                }
                // The subscription is made only for an activated profile; other profiles skip both
                // this and the web view setup.
                socialSubscriptionHandler.subscribe(initEvent)
                Log.debug("nf_socialUiAgentImpl", "current profile activated: setup social webview it'll init singleton webview")
                setupSocialWebView(userAgent)
            }

            // This runs whether or not the profile is activated, and it does nothing when there is
            // no current player id.
            CoroutineScope(Dispatchers.Default).launch {
                fetchCurrentPlayerPresence()
            }

            // This guard stops a second SocialStatusListener from being added when applyUserAgent runs
            // again.
            if (userStateListener == null) {

                val graphQLRepository = userAgent.graphQLRepository

                // This covers the case where the profile was not activated, so the repository is
                // still set before presence is queried.
                if (socialNetwork.repository == null) {
                    socialNetwork.repository = graphQLRepository
                }
                Log.debug("nf_socialUiAgentImpl", "registerForUserStateChanges loggedIn?:" + userAgent.isUserLoggedIn)
                val listener = SocialStatusListener(this, userAgent)
                userAgent.addListener(listener)
                userStateListener = listener
            } else {
                Log.debug("nf_socialUiAgentImpl", "userAgent state listener already registered, ignore.")
            }
        } else {
            Log.debug("nf_socialUiAgentImpl", "Social features are disabled")
        }
        Log.debug("nf_socialUiAgentImpl", "doInit done")
    }

    /**
     * Fetches the current player's presence data if a player is signed in.
     */
    fun fetchCurrentPlayerPresence() {
        // No presence is fetched until a current player id exists.
        userAgent?.currentPlayerId?.let {
            CoroutineScope(Dispatchers.Default).launch {
                fetchGamePresence()
            }
        }
    }

    /**
     * Returns the current user result or an error if social is disabled, no user is set or no profile is selected.
     */
    fun currentUserResult(): NetflixResult<UserAgent> {
        // The checks run in a fixed order, so a disabled feature reports -9 even when no user is
        // set.
        if (!isSocialEnabled) {
            return NetflixResult.withError(-9)
        }
        val userAgent = this.userAgent ?: return NetflixResult.withError(-2)
        if (userAgent.currentProfileGuid == null) {
            return NetflixResult.withError(-3)
        }
        return NetflixResult.withData(userAgent)
    }

}
