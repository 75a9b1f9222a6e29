/*
 * Connects the identity screens' handle and profile operations to platform agents. Each suspend
 * method runs on the injected context and first waits for the user agent. It then calls the handle
 * checker, the account agent or the auto-handle manager held by the client agent. A missing agent
 * or a null result is replaced with a FAILED result. Profile listing and tooltip marking are
 * callback-based instead: they register listeners that run when the relevant agent reports ready
 * or failed. The current profile from the last profile load is kept in this instance.
 */
package com.netflix.mediaclient.ui.identity

import com.netflix.mediaclient.service.user.SsoTokenStore
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.performSetHandle
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.netflix.nfgsdk.internal.playeridentity.network.SetHandleRequest
import agents.ClientAgent
import autohandle.AutoHandleManager
import autohandle.FetchStatus
import autohandle.SetHandleStatus
import app.handle.HandleAvailabilityChecker
import app.handle.HandleResult
import platform.activity.StatusConstants
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

/**
 * The default context runs work on the IO dispatcher with exceptionHandler attached; because
 * exceptionHandler has a custom getter, each construction gets a fresh handler.
 */
class IdentityRepositoryImpl(
    private val ioSafeContext: CoroutineContext = Dispatchers.IO +
        exceptionHandler
) : IdentityRepository {
    /**
     * Overwritten from the profile manager each time getProfilesList reaches onReady; it stays
     * null until then.
     */
    private var currentProfile: UserProfile? = null

    companion object {
        const val TAG = ""

        /**
         * The custom getter builds a new handler on every read, and that handler logs the failure
         * under a fixed tag.
         */
        val exceptionHandler: CoroutineExceptionHandler
            get() = CoroutineExceptionHandler { _, exception ->
                Log.errorFormat("nf_IdentityRepositoryImpl", "IdentityRepository Failed", exception)
            }
    }

    // Resolves the auto-handle manager held by the client agent registered with the platform.
    private fun getAutoHandleAgent(): AutoHandleManager? {
        // The result is null when the platform, its agent registry or the client agent is
        // unavailable.
        val agent =
            NetflixPlatformProvider.netflixPlatform?.agentRegistry?.getAgent(ClientAgent::class.java)
        return agent?.preferenceStore
    }

    override suspend fun checkHandleAvailability(handle: String): CheckHandleAvailabilityRequest.Result =
        withContext(ioSafeContext) {
            // Throws cancellation before any waiting starts if the calling coroutine is already
            // inactive.
            ensureActive()
            // This may suspend until the user agent is registered; a null agent maps straight to
            // FAILED with no payload.
            val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return@withContext CheckHandleAvailabilityRequest.Result(SetHandleStatus.FAILED, null)

            val handleAvailabilityChecker = HandleAvailabilityChecker(userAgent, handle)
            val result: CheckHandleAvailabilityRequest.Result? =
                handleAvailabilityChecker.checkAvailability()
            Log.debug(
                SsoTokenStore.decrypt(""),
                "${SsoTokenStore.decrypt("")}$handle${SsoTokenStore.decrypt("")}$result"
            )
            // A null result from the checker also becomes FAILED, so callers always receive a
            // non-null result.
            result ?: CheckHandleAvailabilityRequest.Result(SetHandleStatus.FAILED, null)
        }

    override suspend fun fetchSuggestedHandle(): HandleResult =
        withContext(ioSafeContext) {
            ensureActive()
            // The user agent only gates the call: without it the method returns FAILED before the
            // auto-handle manager is looked up.
            val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return@withContext HandleResult(FetchStatus.FAILED)

            (getAutoHandleAgent()?.fetchSuggestedHandle()) ?: HandleResult(FetchStatus.FAILED)
        }

    /**
     * Uses the same gating as fetchSuggestedHandle but delegates to the manager's
     * prefetched-handle method.
     */
    override suspend fun usePrefetchedSuggestedHandle(): HandleResult =
        withContext(ioSafeContext) {
            ensureActive()
            val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return@withContext HandleResult(FetchStatus.FAILED)

            (getAutoHandleAgent()?.usePrefetchedSuggestedHandle()) ?: HandleResult(
                FetchStatus.FAILED
            )
        }

    override suspend fun setHandle(handle: String): SetHandleRequest.Result =
        withContext(ioSafeContext) {
            ensureActive()
            val userAgent = NetflixPlatformProvider.waitForAgent(UserAgent::class.java)
                ?: return@withContext SetHandleRequest.Result(SetHandleStatus.FAILED, null, null)

            // The user agent is cast to AccountAgent, and performSetHandle is called on it as that
            // type.
            val result = (userAgent as AccountAgent).performSetHandle(handle)
            Log.debug(
                SsoTokenStore.decrypt(""),
                "${SsoTokenStore.decrypt("")}$handle${SsoTokenStore.decrypt("")}$result"
            )
            // The manager receives the raw result, which may be null, before the FAILED fallback
            // below is applied.
            getAutoHandleAgent()?.onSetHandleResult(result)
            result ?: SetHandleRequest.Result(SetHandleStatus.FAILED, null, null)
        }

    override fun getProfilesList(callback: (Status, List<UserProfile>?, UserProfile?) -> Unit) {
        // The callback is invoked from the listener rather than by this call itself; on failure it
        // receives FAILURE, an empty list and no current profile.
        NetflixPlatformProvider.registerAgentReadyListener(
            GameUserManager::class.java,
            object : AgentReadyListener {
                override fun onFailed() {
                    Log.error(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
                    callback(StatusConstants.FAILURE, emptyList(), null)
                }

                override fun onReady(readyAgent: Agent) {
                    val agent = readyAgent as GameUserManager
                    val profileList: List<UserProfile>? = agent.getAllProfiles()?.toList()
                    currentProfile = agent.getCurrentProfile()
                    // A null list from the manager is reported as OK with an empty list, the same
                    // as having no profiles.
                    if (profileList != null) {
                        callback(StatusConstants.OK, profileList, agent.getCurrentProfile())
                    } else {
                        callback(StatusConstants.OK, emptyList(), currentProfile)
                    }
                }
            })
    }

    /**
     * Returns false when there is no manager. Otherwise it reloads the flags and matches them
     * against the current profile guid. Example: if flags exist only for profile A and profile B
     * is current, find returns null and the result is true. If A is current and its
     * autoHandleToolTipShown is true, the result is false.
     */
    override fun shouldShowSuggestHandleTooltip(): Boolean {
        val autoHandleManager = getAutoHandleAgent() ?: return false
        autoHandleManager.loadFeatureFlags()
        val profileFlags = autoHandleManager.mNgpStoreProfileFlags.find { flags ->
            flags.profileGuid == autoHandleManager.userAgent.currentProfileGuid
        }
        return profileFlags == null || !profileFlags.autoHandleToolTipShown
    }

    /**
     * User agent readiness is only the trigger here; the marking goes to the auto-handle manager,
     * is skipped if that manager can't be resolved, and a failed agent just logs.
     */
    override fun suggestHandleTooltipShown() {
        NetflixPlatformProvider.registerAgentReadyListener(UserAgent::class.java, object : AgentReadyListener {
            override fun onFailed() {
                Log.error(SsoTokenStore.decrypt(""), SsoTokenStore.decrypt(""))
            }

            override fun onReady(agent: Agent) {
                getAutoHandleAgent()?.suggestHandleTooltipShown()
            }
        })
    }
}
