package com.netflix.unity.api

import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 11: a messaging event of a kind that the SDK doesn't know is refused. */
@RunWith(RobolectricTestRunner::class)
class MessagingJobTest {
    @Test
    fun anUnknownMessagingEventIsRefused() {
        UnityHost.withReadyPlatform { _, sdk ->
            val refused = assertThrows(IllegalArgumentException::class.java) { sdk.notifyMessagingEvent(9, "{}") }
            assertEquals("unsupported eventType=9", refused.message)
        }
    }
}
