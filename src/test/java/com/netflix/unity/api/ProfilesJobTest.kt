package com.netflix.unity.api

import accountdata.AccountRefreshData
import agents.AgentRegistry2
import app.drm.AuthService
import com.netflix.games.Callback
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.AccountAgent
import com.netflix.mediaclient.service.user.GameUserManager
import com.netflix.mediaclient.service.user.LoginManager
import com.netflix.mediaclient.service.user.LoginParams
import com.netflix.mediaclient.service.user.LoginSource
import com.netflix.mediaclient.service.user.PasswordLoginCallback
import com.netflix.mediaclient.service.user.PasswordLoginHandler
import com.netflix.mediaclient.service.user.SharedLogoutCheckCallback
import com.netflix.mediaclient.service.user.UserManagerImpl
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import example.UnityHost
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.activity.StatusConstants

/** Job 2, profiles: no current profile without a signed-in player, and a blank player id is refused before any request. */
@RunWith(RobolectricTestRunner::class)
class ProfilesJobTest {
    @Test
    fun withoutASignedInPlayerThereIsNoCurrentProfile() {
        UnityHost.withReadyPlatform { _, sdk ->
            assertEquals(-3, sdk.getCurrentProfile().error!!.code)
            assertThrows(IllegalArgumentException::class.java) {
                UnityHost.onGameThread { sdk.getProfiles(arrayOf("p1", " "), Callback { throw AssertionError("answered") }) }
            }
        }
    }

    @Test
    fun aSignInWhoseAccountHasNoProfileReportsTheFailure() {
        UnityHost.withReadyPlatform { _, _ ->
            val registry = NetflixPlatformProvider.netflixPlatform!!.getAgentRegistry() as AgentRegistry2
            val agent = registry.getAgent(AccountAgent::class.java)!!
            var reported: Status? = null
            val callback = object : PasswordLoginCallback { override fun onPasswordLoginComplete(status: Status) { reported = status } }
            PasswordLoginHandler(LoginManager(agent.handler, agent, registry.getAgent(AuthService::class.java)!!), callback, false,
                LoginParams("player@example.com", "secret", null, null, false, 0, null, null, LoginSource.DEFAULT))
                .onResult(AccountRefreshData("owner", emptyList<Any>()), StatusConstants.OK)
            assertFalse(reported!!.isSuccess())
        }
    }

    @Test
    fun aSignOutPublishedByAnotherGameSignsOutOnce() {
        UnityHost.withReadyPlatform { _, _ ->
            val agent = (NetflixPlatformProvider.netflixPlatform!!.getAgentRegistry() as AgentRegistry2).getAgent(AccountAgent::class.java)!!
            val elsewhere = NgpStoreApi.LogoutStoreBlob().apply { sharedSignOutTime = 1L; writer = "other.game" }
            val signedOut = (1..2).map {
                var out: Boolean? = null
                SharedLogoutCheckCallback(agent, Continuation(EmptyCoroutineContext) { out = it.getOrThrow() }).onNgpStoreReadDone(elsewhere)
                out
            }
            assertEquals(listOf(true, false), signedOut)
        }
    }

    @Test
    fun aRemovedCallbackIsNoLongerHeld() {
        UnityHost.withReadyPlatform { _, _ ->
            val manager = (NetflixPlatformProvider.netflixPlatform!!.getAgentRegistry() as AgentRegistry2).getAgent(UserManagerImpl::class.java)!!
            val callback = object : GameUserManager.GameUserCallbackAdapter() {}
            manager.addCallback(callback)
            manager.removeCallback(callback)
            val held = UserManagerImpl::class.java.getDeclaredField("listenerMap").apply { isAccessible = true }.get(manager) as Map<*, *>
            assertFalse(callback in held)
        }
    }
}
