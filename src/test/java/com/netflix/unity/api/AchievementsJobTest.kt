package com.netflix.unity.api

import android.content.Context
import app.achievements3.AchievementReceiver
import com.netflix.games.Callback
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 4, achievements: without a signed-in player the calls are refused (-3), the panel opens the achievements screen, and the test harness's receiver takes no broadcast from other apps. */
@RunWith(RobolectricTestRunner::class)
class AchievementsJobTest {
    @Test
    fun withoutASignedInPlayerCallsAreRefusedAndThePanelOpens() {
        UnityHost.withReadyPlatform { _, sdk ->
            val app = shadowOf(RuntimeEnvironment.getApplication())
            assertTrue("receiver registered", UnityHost.drainUntil { app.registeredReceivers.any { it.broadcastReceiver is AchievementReceiver } })
            val flags = app.registeredReceivers.first { it.broadcastReceiver is AchievementReceiver }.flags
            assertEquals(Context.RECEIVER_NOT_EXPORTED, flags and (Context.RECEIVER_EXPORTED or Context.RECEIVER_NOT_EXPORTED))

            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { unlockAchievement("first-win", it) }, { getAchievements(it) })
            assertEquals(calls.map { -3 }, UnityHost.errorCodes(sdk, calls))

            UnityHost.onGameThread { sdk.showAchievementsPanel() }
            val started = UnityHost.nextStarted()
            assertEquals(AchievementsActivity::class.java.name, started.component!!.className)
        }
    }
}
