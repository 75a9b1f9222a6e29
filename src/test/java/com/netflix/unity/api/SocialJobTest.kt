package com.netflix.unity.api

import android.content.Intent
import backend.BackendStandIn
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.social.InGameSocialActivity
import com.netflix.mediaclient.service.NetflixPlatformProvider
import example.UnityHost
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 7, social: without a signed-in player friends and presence are refused (-3); the action sheet opens the social screen for the player. */
@RunWith(RobolectricTestRunner::class)
class SocialJobTest {
    @Test
    fun withoutASignedInPlayerQueriesAreRefusedAndTheActionSheetOpens() {
        val backend = BackendStandIn.start()
        try {
            val sdk = UnityHost.start().second
            assertTrue(UnityHost.drainUntil { NetflixPlatformProvider.netflixPlatform!!.isReady() })
            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { getFriends(it) }, { getPresenceInfo(arrayOf("bob"), it) })
            for (call in calls) {
                val result = AtomicReference<NetflixResult<Nothing>>()
                UnityHost.onGameThread { sdk.call(Callback { result.set(it) }) }
                assertTrue(UnityHost.drainUntil { result.get() != null })
                assertEquals(-3, result.get().error!!.code)
            }

            val app = shadowOf(RuntimeEnvironment.getApplication())
            UnityHost.onGameThread { sdk.presentSocialActionSheet("bob") }
            var started: Intent? = null
            assertTrue(UnityHost.drainUntil(20) { app.nextStartedActivity?.also { started = it } != null })
            assertEquals(InGameSocialActivity::class.java.name, started!!.component!!.className)
            assertTrue("bob" in started!!.extras!!.keySet().map { started!!.extras!!.getString(it) })
        } finally {
            backend.stop()
        }
    }
}
