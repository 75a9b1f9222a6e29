package com.netflix.unity.api

import android.content.ContentProvider
import android.content.ContentValues
import android.net.Uri
import backend.BackendStandIn
import disk.cache.DiskLruCache
import example.UnityHost
import java.nio.file.Files
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job 9: the game's events reach the host's event log. */
@RunWith(RobolectricTestRunner::class)
class EventsJobTest {
    @Test
    fun eventsReachTheHostsEventLogWithTheirData() {
        val backend = BackendStandIn.start()
        try {
            val log = Robolectric.setupContentProvider(EventLog::class.java, RuntimeEnvironment.getApplication().packageName + ".provider")
            val (_, sdk) = UnityHost.start()
            UnityHost.onGameThread {
                sdk.logToEventSink("levelUp", "{\"level\":3}")
                sdk.logToEventSink("gameOver", null)
            }
            assertEquals(listOf("eventlog levelUp {\"level\":3}", "eventlog gameOver null"), log.rows)
        } finally {
            backend.stop()
        }
    }

    /** The store of events waiting to be sent counts an event put again under its name once. */
    @Test
    fun anEventStoredAgainIsCountedOnce() {
        val cache = DiskLruCache(Files.createTempDirectory("events").toFile())
        thread { repeat(2) { cache.put("event-1", ByteArray(10), null) } }.join()
        assertEquals(10L, cache.totalSize)
    }

    /** The host's content provider, which keeps each row inserted. */
    class EventLog : ContentProvider() {
        val rows = mutableListOf<String>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            rows += "${uri.lastPathSegment} ${values?.getAsString("eventName")} ${values?.getAsString("eventData")}"
            return uri
        }
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) = null
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }
}
