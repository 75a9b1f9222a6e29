package com.netflix.unity.api

import leaderboard.LeaderboardStatus
import com.netflix.games.Callback
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 6, leaderboards: each call reaches the leaderboard agent, which refuses it while no player is signed in. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardsJobTest {
    @Test
    fun withoutASignedInPlayerEachCallIsRefused() {
        UnityHost.withReadyPlatform { _, sdk ->
            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { getLeaderboardInfo("score", 0, it) }, { getTopEntries("score", 10, 0, it) },
                { getEntriesAroundCurrentPlayer("score", 10, 0, it) }, { getCurrentPlayerEntry("score", 0, it) },
                { getMoreEntries("score", "1", 10, 1, 0, it) })
            assertEquals(calls.map { LeaderboardStatus.NO_PROFILE.errorCode }, UnityHost.errorCodes(sdk, calls))
        }
    }
}
