package com.netflix.unity.api

import backend.BackendStandIn
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.NetflixPlatformProvider
import example.UnityHost
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 5, stats: each call reaches the stats agent, which refuses it while no player is signed in (-3: no profile). */
@RunWith(RobolectricTestRunner::class)
class StatsJobTest {
    @Test
    fun withoutASignedInPlayerEachCallIsRefused() {
        val backend = BackendStandIn.start()
        try {
            val sdk = UnityHost.start().second
            assertTrue(UnityHost.drainUntil { NetflixPlatformProvider.netflixPlatform!!.isReady() })
            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { submitStatNow("coins", 3, it) }, { getAggregatedStat("coins", it) })
            for (call in calls) {
                val result = AtomicReference<NetflixResult<Nothing>>()
                UnityHost.onGameThread { sdk.call(Callback { result.set(it) }) }
                assertTrue(UnityHost.drainUntil { result.get() != null })
                assertEquals(-3, result.get().error!!.code)
            }
        } finally {
            backend.stop()
        }
    }
}
