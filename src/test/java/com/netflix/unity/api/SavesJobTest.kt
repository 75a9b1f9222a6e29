package com.netflix.unity.api

import alrenex.GetIdsOperation
import app.alrenex.SyncStatus
import app.alrenex.ZenvaDexBlobStore
import app.zenvadex.dao.CoroutineKeyValueStore
import com.netflix.games.Callback
import com.netflix.games.NetflixGames
import com.netflix.mediaclient.service.user.UserAgent
import example.UnityHost
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import zenvadex.ZenvaDexFetcher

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

    @Test
    fun slotIdsReadForAProfileThatIsNoLongerCurrentAreRefused() {
        UnityHost.withReadyPlatform { game, _ ->
            val service = (NetflixGames.getInstance(game).getBlobStoreApi() as ZenvaDexBlobStore).client
            val otherProfile = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
                if (method.name == "getCurrentProfileGuid") "profile2" else null
            } as UserAgent
            val operation = GetIdsOperation("profile1", otherProfile, game, service.storage, service.events, "request1")
            val result = operation.sendResponse(SyncStatus.SUCCESS, listOf("slot1"))
            assertEquals(SyncStatus.PROFILE_MISMATCH to emptyList<String>(), result.status to result.slotIds)
        }
    }

    @Test
    fun aDeleteWhoseRequestFailsIsReportedAsAnError() {
        UnityHost.withReadyPlatform { game, _ ->
            val service = (NetflixGames.getInstance(game).getBlobStoreApi() as ZenvaDexBlobStore).client
            val offline = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
                if (method.name == "getGraphQLRepository") throw IllegalStateException("network is down") else null
            } as UserAgent
            val result = runBlocking { ZenvaDexFetcher("slot1", null, "request1", offline, "profile1", service.events).execute() }
            assertEquals(SyncStatus.ERROR, result.status)
        }
    }

    @Test
    fun keysReadFromTheCallbackStoreStayAsTheyWereRead() = runBlocking {
        val store = CoroutineKeyValueStore()
        store.put("request1", null)
        val keys = store.keys()
        store.put("request2", null)
        assertEquals(setOf("request1"), keys)
    }
}
