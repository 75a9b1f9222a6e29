package com.netflix.unity.api

import android.content.Intent
import backend.BackendStandIn
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import example.UnityHost
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 4, achievements: without a signed-in player the calls are refused (-3), and the panel opens the achievements screen. */
@RunWith(RobolectricTestRunner::class)
class AchievementsJobTest {
    @Test
    fun withoutASignedInPlayerCallsAreRefusedAndThePanelOpens() {
        val backend = BackendStandIn.start()
        try {
            val sdk = UnityHost.start().second
            assertTrue(UnityHost.drainUntil { NetflixPlatformProvider.netflixPlatform!!.isReady() })
            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { unlockAchievement("first-win", it) }, { getAchievements(it) })
            for (call in calls) {
                val result = AtomicReference<NetflixResult<Nothing>>()
                UnityHost.onGameThread { sdk.call(Callback { result.set(it) }) }
                assertTrue(UnityHost.drainUntil { result.get() != null })
                assertEquals(-3, result.get().error!!.code)
            }

            val app = shadowOf(RuntimeEnvironment.getApplication())
            UnityHost.onGameThread { sdk.showAchievementsPanel() }
            var started: Intent? = null
            assertTrue(UnityHost.drainUntil(20) { app.nextStartedActivity?.also { started = it } != null })
            assertEquals(AchievementsActivity::class.java.name, started!!.component!!.className)
        } finally {
            backend.stop()
        }
    }
}
