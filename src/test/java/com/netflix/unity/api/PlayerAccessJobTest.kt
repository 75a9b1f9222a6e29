package com.netflix.unity.api

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.PlayerAccessInfo
import com.netflix.mediaclient.ui.auth.SdkAuthActivity
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 10 without a signed-in player: the sign-in screen opens, access is refused once it closes, and no access button shows. */
@RunWith(RobolectricTestRunner::class)
class PlayerAccessJobTest {
    @Test
    fun withoutAPlayerTheGameIsSentToSignInAndRefused() {
        UnityHost.withReadyPlatform { activity, sdk ->
            assertFalse(sdk.shouldEnablePlayerAttribution())

            val app = shadowOf(RuntimeEnvironment.getApplication())
            assertNull(app.nextStartedActivity)
            var answer: NetflixResult<PlayerAccessInfo>? = null
            UnityHost.onGameThread { sdk.requestPlayerAccess(Callback { answer = it }) }
            val started = UnityHost.nextStarted()
            assertTrue(started.component!!.className == SdkAuthActivity::class.java.name)
            assertNull("access is handed back only once the sign-in ends", answer)
            Robolectric.buildActivity(SdkAuthActivity::class.java, started).setup().apply { get().finish() }.pause().stop().destroy()
            assertTrue(UnityHost.drainUntil(20) { answer != null })
            assertNull(answer!!.data)
            assertEquals(-3, answer!!.error?.code)

            UnityHost.onGameThread { sdk.showNetflixAccessButton(activity) }
            UnityHost.drainUntil(2) { false }
            assertNull(app.latestPopupWindow)
        }
    }
}
