/*
 * Game-facing user manager that delegates to a UserAgent taken from the agent registry in
 * initialize. Each suspending operation runs its helper under a ten-second timeout. A timeout
 * becomes a result carrying a network or timeout status instead of an exception. Caller callbacks
 * are wrapped in listeners and kept in a map, so the same listener can later be removed from the
 * agent. addCallback and removeCallback use userAgent directly, so initialize must run first.
 */
package com.netflix.mediaclient.service.user

import agents.AgentBase
import agents.AgentRegistry2
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.api.LoginConfigResult
import com.netflix.mediaclient.ui.api.LoginResult
import com.netflix.mediaclient.ui.api.LogoutResult
import com.netflix.mediaclient.ui.api.SelectProfileResult
import com.netflix.nfgsdk.internal.PlatformClientContext
import platform.activity.StatusConstants.NO_CONNECTIVITY as NETWORK_ERROR_IO
import platform.activity.StatusConstants.NO_NETWORK as NETWORK_ERROR_RECOVERABLE
import platform.activity.StatusConstants.timeoutStatus as PROFILE_SWITCH_TIMEOUT
import platform.activity.StatusConstants.ready as READY
import java.util.HashMap
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class UserManagerImpl (
    context: PlatformClientContext,
    agentList: List<String>
) : AgentBase(context, agentList), GameUserManager {
    private val agentName = SsoTokenStore.decrypt("")
    /**
     * Adding the same callback twice replaces its map entry, so removeCallback only reaches the
     * newest listener.
     */
    private val listenerMap = HashMap<GameUserManager.GameUserCallback, UserStatusListener>()

    /**
     * Assigned in initialize. The profile getters check isInitialized and return null before that.
     */
    lateinit var userAgent: UserAgent

    override suspend fun login(params: LoginParams): LoginResult =
        try {
            // 10000 ms. A login still pending after ten seconds is cancelled and returns a
            // recoverable no-network status with null fields.
            withTimeout(10000L) {
                LoginUserLambda(this@UserManagerImpl, params).invoke()
            }
        } catch (e: TimeoutCancellationException) {
            LoginResult(NETWORK_ERROR_RECOVERABLE, null, null)
        }

    override suspend fun logout(): LogoutResult {
        try {
            return withTimeout(10000L) {
                LogoutCoroutine(this@UserManagerImpl).invoke()
            }
        }
        catch (e: TimeoutCancellationException)
        {
        }

        // Reached only after a timeout, because the try block returns otherwise.
        return LogoutResult(
            NETWORK_ERROR_IO,
            SsoTokenStore.decrypt(""))
    }

    override fun initialize() {
        // Throws if the registry is not an AgentRegistry2 or has no UserAgent, so READY is set
        // only once the agent is found.
        userAgent = (agentManager as AgentRegistry2).getAgent(UserAgent::class.java)!!
        setStatus(READY)
    }

    override fun removeCallback(callback: GameUserManager.GameUserCallback) {
        val listener = listenerMap.remove(callback)
        listener?.apply {
            userAgent.removeListener(this)
        }
    }

    override fun addCallback(callback: GameUserManager.GameUserCallback) {
        val listener = ProfileStatusListener(this, callback)
        listenerMap[callback] = listener
        userAgent.addListener(listener)
    }

    override suspend fun fetchLoginConfig(): LoginConfigResult =
        try {
            withTimeout(10000L) {
                FetchLoginConfigLambda(this@UserManagerImpl).invoke()
            }
        } catch (e: TimeoutCancellationException) {
            LoginConfigResult(
                NETWORK_ERROR_IO,
                null
            )
        }

    override fun getAgentName(): String = agentName

    override fun getAllProfiles(): Array<UserProfile>? =
        if (::userAgent.isInitialized) userAgent.getAllProfiles()?.toTypedArray() else null

    override fun getCurrentProfile(): UserProfile? =
        if (::userAgent.isInitialized) userAgent.getCurrentProfile() else null

    override suspend fun refreshProfiles(): Status =
        try {
            withTimeout(10000L) {
                refreshProfiles(this@UserManagerImpl)
            }
        } catch (ignored: TimeoutCancellationException) {
            NETWORK_ERROR_IO
        }

    override suspend fun selectProfile(
        profileGuid: String, pin: String
    ): SelectProfileResult =
        try {
            withTimeout(10000L) {
                SelectProfileCoroutine2(
                    this@UserManagerImpl, profileGuid, pin
                ).invoke()
            }
        } catch (e: TimeoutCancellationException) {
            // A selection that outlasts ten seconds yields the timeout status with no profile or
            // message.
            SelectProfileResult(PROFILE_SWITCH_TIMEOUT, null, null)
        }
}
