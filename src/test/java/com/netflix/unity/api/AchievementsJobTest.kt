package com.netflix.unity.api

import com.netflix.games.Callback
import com.netflix.mediaclient.ui.achievements.AchievementsActivity
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 4, achievements: without a signed-in player the calls are refused (-3), and the panel opens the achievements screen. */
@RunWith(RobolectricTestRunner::class)
class AchievementsJobTest {
    @Test
    fun withoutASignedInPlayerCallsAreRefusedAndThePanelOpens() {
        UnityHost.withReadyPlatform { _, sdk ->
            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { unlockAchievement("first-win", it) }, { getAchievements(it) })
            assertEquals(calls.map { -3 }, UnityHost.errorCodes(sdk, calls))

            UnityHost.onGameThread { sdk.showAchievementsPanel() }
            val started = UnityHost.nextStarted()
            assertEquals(AchievementsActivity::class.java.name, started.component!!.className)
        }
    }
}
