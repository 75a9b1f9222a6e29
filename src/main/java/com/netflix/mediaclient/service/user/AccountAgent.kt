package com.netflix.mediaclient.service.user

import agents.AgentBase
import agents.AgentRegistry2
import accountdata.AccountRefreshData
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import account.refresh.AccountListener
import account.refresh.LoadProfilesAction
import account.refresh.UserWorkflow
import app.artwork.GraphQLArtworkRepository
import app.drm.AuthService
import app.login.LogoutClient
import app.offline.sync.LoggingAgent
import app.telemetry.CacheConfig
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry
import com.netflix.mediaclient.service.user.UserAgent.LogoutReason
import com.netflix.mediaclient.service.user.UserAgent.UserState
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import platform.activity.StatusConstants

/**
 * The user agent: signs the user in and out, holds the account's profiles and selects the current one.
 */
class AccountAgent(clientContext: PlatformClientContext, dependencies: List<String>) :
    AgentBase(clientContext, dependencies), UserAgent, AccountListener {

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    val userAccountManager: UserAccountManager by lazy {
        UserAccountManager(clientContext, handler, agentManager).also {
            it.profileListener = { _, _ -> userStatusListeners.forEach { listener -> listener.onProfileChanged(true) } }
        }
    }

    val userStatusListeners: MutableSet<UserStatusListener> = ConcurrentHashMap.newKeySet()

    val logoutInProgress = AtomicBoolean(false)

    @Volatile
    var profileChanged = false

    val loggingAgent: Lazy<LoggingAgent> = lazy { registry().getAgent(LoggingAgent::class.java)!! }

    private val authService: AuthService by lazy { registry().getAgent(AuthService::class.java)!! }

    private val loginConfigLoader by lazy { LoginConfigLoader(appContext, authService) }

    private fun registry() = agentManager as AgentRegistry2

    override fun getAgentName(): String = SsoTokenStore.decrypt("")

    override fun getClientContext(): PlatformClientContext = clientContext

    override fun initialize() {
        val filter = IntentFilter(HEADLESS_LOGIN_ACTION)
        ContextCompat.registerReceiver(appContext, HeadlessAuthReceiver(this), filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        launch {
            if (signedOutElsewhere()) {
                userAccountManager.logout(LogoutReason.SKIP_LOGOUT_STORE)
            }
            if (startSsoFlow().isSucceeded()) {
                // The account's profiles are loaded; listeners hear of the sign-in once they are.
                runWorkflow(LoadProfilesAction(registry()))
            }
            setStatus(StatusConstants.OK)
        }
    }

    /** Signs in with the SSO token that this or another game stored, and asks for a fresh one. */
    suspend fun startSsoFlow() =
        SsoSignInHandler(handler, this, authService, registry().storeApi, CacheConfig()).signInWithStoredToken()
            .also { SsoTokenStore(appContext, agentManager).loadSsoToken() }

    /** Runs an account workflow, which tells this agent when it is done or failed. */
    fun runWorkflow(workflow: UserWorkflow) {
        workflow.listener = this
        workflow.run()
    }

    override fun onWorkflowDone() = UserStatusNotifier.postLoginNotification(handler, userStatusListeners)

    override fun notifyWorkflowFailed() =
        UserStatusNotifier.postLogoutNotification(handler, userStatusListeners, LogoutReason.SKIP_LOGOUT_STORE)

    fun getTokenStore() = SsoTokenStore(appContext, agentManager)

    /** Forgets the user on this device only, leaving the other games signed in. */
    fun resetUser() = userAccountManager.logout(LogoutReason.SKIP_LOGOUT_STORE)

    fun getAccount() = userAccountManager.currentUser as AccountRefreshData

    private suspend fun signedOutElsewhere(): Boolean = suspendCoroutine { continuation ->
        registry().storeApi.readLogoutStore(SharedLogoutCheckCallback(this, continuation))
    }

    override fun isUserLoggedIn(): Boolean = userAccountManager.currentUser != null

    /** A profile that is ready to play counts as logged in. */
    override fun getUserState(): UserState =
        userAccountManager.getUserState().let { if (it == UserState.PROFILE_READY) UserState.LOGGED_IN else it }

    override fun getCurrentProfileGuid(): String? = userAccountManager.currentProfile?.profileGuid

    override fun getCurrentPlayerId(): String? = userAccountManager.currentProfile?.ucid

    override fun getCurrentProfile(): UserProfile? = userAccountManager.currentProfile

    override fun getAllProfiles(): List<UserProfile>? = userAccountManager.profiles

    override fun isCurrentProfileActivated(): Boolean = userAccountManager.isProfileActive()

    override fun shouldShowProfileGateOrMenu(): Boolean = !userAccountManager.isProfileActive()

    override fun getCurrentAppLanguage(): String = userAccountManager.localeManager.getAppLocale().getLanguageTag()

    /** Keeps the language that the backend saved for the current profile. */
    override fun setPreferredLanguage(language: String) {
        userAccountManager.currentProfile?.let {
            it.gamePreferredLanguage = language
            userAccountManager.updateProfileList(it)
        }
    }

    override fun getMSLUserCredentialRegistry(userId: String?): MSLUserCredentialRegistry =
        if (userId == null) userAccountManager.userStore else FixedCredentialRegistry(userId)

    override fun addListener(listener: UserStatusListener) {
        userStatusListeners.add(listener)
    }

    override fun removeListener(listener: UserStatusListener) {
        userStatusListeners.remove(listener)
    }

    override fun getNgpLoginConfiguration(callback: UserAgent.NgpLoginConfigCallback) {
        synchronized(loginConfigLoader.lock) { loginConfigLoader.pendingCallbacks.add(callback) }
        loginConfigLoader.startFetch()
    }

    override fun loginUser(loginParams: LoginParams, callback: UserAgentCallback) {
        LoginManager(handler, this, authService).login(loginParams, LoginWorkflowCallback(this, callback), true)
    }

    /** Selects a profile: through the backend when there is a network, else with the PIN kept on the device. */
    override fun selectProfile(profileGuid: String?, pin: String?, callback: UserAgentCallback?) {
        val manager = if (NetworkUtils.isNetworkConnected(appContext)) {
            ProfileManagerImpl(this, authService, loggingAgent.value)
        } else {
            ProfileSwitchManager(this, authService, loggingAgent.value)
        }
        manager.selectProfile(profileGuid, pin, callback)
    }

    override fun refreshProfiles(callback: RefreshAccountWorkflow.RefreshAccountCallback?) {
        AccountRefresher(this).refresh(callback, false)
    }

    override fun onGamerAccessTokenRenewed(token: String?) {
        userAccountManager.currentProfile?.let {
            it.gamerAccessToken = token
            userAccountManager.updateProfileList(it)
        }
    }

    override fun requestMslLogout() {
        performClientLogout(LogoutReason.expired, null)
    }

    override fun requestNgpAccessLogout(reason: LogoutReason, callback: UserAgentCallback?) {
        performClientLogout(reason, callback)
    }

    fun logoutUser(callback: UserAgentCallback?) {
        performClientLogout(LogoutReason.DEBUG, callback)
    }

    /** Signs out on the backend, then on this device, once at a time. */
    fun performClientLogout(reason: LogoutReason, callback: UserAgentCallback?) {
        if (logoutInProgress.getAndSet(true)) return
        launch {
            flushLogsOnLogout()
            LogoutClient(getGraphQLRepository() as GraphQLArtworkRepository, LogoutRequestCallback(this@AccountAgent, reason, callback))
                .startLogout()
        }
    }

    fun clearSession(reason: LogoutReason) {
        userAccountManager.logout(reason)
        UserStatusNotifier.postLogoutNotification(handler, userStatusListeners, reason)
    }

    companion object {
        /** The broadcast that the game's test hook sends to sign in. */
        const val HEADLESS_LOGIN_ACTION = "com.netflixgames.HEADLESS_LOGIN"
    }
}
