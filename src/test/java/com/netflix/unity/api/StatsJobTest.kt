package com.netflix.unity.api

import com.netflix.games.Callback
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5, stats: each call reaches the stats agent, which refuses it while no player is signed in (-3: no profile). */
@RunWith(RobolectricTestRunner::class)
class StatsJobTest {
    @Test
    fun withoutASignedInPlayerEachCallIsRefused() {
        UnityHost.withReadyPlatform { _, sdk ->
            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { submitStatNow("coins", 3, it) }, { getAggregatedStat("coins", it) })
            assertEquals(calls.map { -3 }, UnityHost.errorCodes(sdk, calls))
        }
    }
}
