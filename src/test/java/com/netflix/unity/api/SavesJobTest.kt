package com.netflix.unity.api

import app.alrenex.SyncStatus
import com.netflix.games.Callback
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 3, cloud saves: each call reaches the save agent, which refuses it while no player is signed in. */
@RunWith(RobolectricTestRunner::class)
class SavesJobTest {
    @Test
    fun withoutASignedInPlayerEachCallIsRefused() {
        UnityHost.withReadyPlatform { _, sdk ->
            val calls = listOf<NfUnitySdk.(Callback<Nothing>) -> Unit>(
                { writeBlob("slot1", "AAAA", it) }, { readBlob("slot1", it) }, { deleteBlob("slot1", it) },
                { getBlobs(it) }, { resolveConflict("slot1", 0, it) })
            assertEquals(calls.map { SyncStatus.NO_PROFILE_SELECTED.code }, UnityHost.errorCodes(sdk, calls))
        }
    }
}
