/*
 * Builds a NetflixPlatformImpl from a PlatformClientContext by creating a fixed series of agents
 * and handing them over as a read-only list. Each agent receives the client context and one of
 * this object's handler lists. Some agents also share objects made here, such as one ErrorPolicies
 * instance and the Dispatchers.Default pool. Agents sit in the list in the order they are created.
 */
package com.netflix.mediaclient.service

import android.content.Context
import app.agent.NetflixAgent
import app.controller.GameSessionPlugin
import app.download.FlowRequestManager
import app.download.RequestConfig
import app.drm.DrmLicenseAgent
import app.offline.sync.LoggerPlatform
import app.offline.sync.LoggerSetup
import app.offline.sync.PeriodicReporter
import app.session2.GameSyncManager
import app.telemetry.CacheConfig
import agents.ClientAgent
import agents.GameAgent
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.UserManagerImpl
import com.netflix.nfgsdk.internal.PlatformClientContext
import deviceid.DrmProvisionAgent
import drm.ErrorPolicies
import volleyagent.VolleyRequestAgent
import settings.DefaultSettingsHolderC
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

object NetflixPlatformFactory {

    /**
     * Passed to PeriodicReporter, and empty like fallbackHandlers.
     */
    @JvmField
    val rootHandlers: List<String> = listOf()
    @JvmField
    val fallbackHandlers: List<String> = listOf()
    /**
     * This list and each one after it holds a single entry from NetflixPlatformProvider.decode.
     * The entry is computed once when the object is initialized and is shared by every
     * createNetflixPlatform call.
     */
    @JvmField
    val cacheHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val networkHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val userHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val sessionHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val accountHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val logHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val telemetryHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val deviceHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val securityHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))
    @JvmField
    val retryHandlers: List<String> = listOf(NetflixPlatformProvider.decode(""))

    @Synchronized
    fun createNetflixPlatform(clientContext: PlatformClientContext): NetflixPlatformImpl {
        val tag = NetflixPlatformProvider.decode("")
        Log.debug(tag, NetflixPlatformProvider.decode(""))
        val agents = ArrayList<Agent>()
        val context: Context = clientContext.context
        // startSession's result is nullable; if it is null, the !! below throws
        // NullPointerException before any agent is added.
        val loggerPlatform: LoggerPlatform? = LoggerSetup.startSession(context)
        agents.add(
            PeriodicReporter(
                clientContext,
                loggerPlatform!!,
                rootHandlers
            )
        )
        // This settings holder is created for, and used only by, VolleyRequestAgent.
        val preferencesBase = DefaultSettingsHolderC(context)
        agents.add(VolleyRequestAgent(clientContext, fallbackHandlers, preferencesBase))
        // A single ErrorPolicies instance is shared by DrmProvisionAgent and DrmLicenseAgent.
        val polices: ErrorPolicies = ErrorPolicies(
            clientContext.context, CacheConfig())
        val scope: CoroutineDispatcher = Dispatchers.Default
        agents.add(DrmProvisionAgent(clientContext, cacheHandlers, polices, scope))
        agents.add(DrmLicenseAgent(clientContext, polices, networkHandlers))
        agents.add(AccountAgent(clientContext, userHandlers))
        agents.add(GameSessionPlugin(clientContext, sessionHandlers))
        agents.add(UserManagerImpl(clientContext, accountHandlers))
        // mainScope and backgroundScope refer to the same Dispatchers.Default pool, so
        // GameSyncManager's two dispatchers run on the same threads.
        val mainScope: CoroutineDispatcher = Dispatchers.Default
        val backgroundScope = mainScope
        var gameSyncManager = GameSyncManager(
            clientContext,
            logHandlers,
            mainScope,
            backgroundScope
        )
        agents.add(gameSyncManager)
        // The client's startup reads the settings that the sync manager fetches at its start: it starts after it.
        agents.add(ClientAgent(clientContext, deviceHandlers))
        agents.add(GameAgent(clientContext, telemetryHandlers))
        agents.add(NetflixAgent(clientContext, securityHandlers))
        // FlowRequestManager is the last agent added, with a RequestConfig built new on each call.
        agents.add(
            FlowRequestManager(
                clientContext,
                retryHandlers,
                RequestConfig(true, 1000L, false, false),
            )
        )
        // toList copies the local ArrayList into a read-only list for the platform; the third
        // argument is an empty list.
        return NetflixPlatformImpl(clientContext, agents.toList(), listOf())
    }
}
