package com.netflix.unity.api

import android.content.Context
import example.UnityHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 14, doTestLogin: its broadcast names the SDK's own package, where the SDK's receiver for it is registered, not exported to other apps. */
@RunWith(RobolectricTestRunner::class)
class TestHooksLoginJobTest {
    @Test
    fun theTestLoginGoesOnlyToTheSdksOwnReceiver() {
        UnityHost.withReadyPlatform { _, sdk ->
            UnityHost.onGameThread { sdk.doTestLogin("player@example.com", "secret") }
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val sent = app.broadcastIntents.last()
            assertEquals(RuntimeEnvironment.getApplication().packageName, sent.`package`)
            assertEquals(1, app.registeredReceivers.count { it.broadcastReceiver.javaClass.simpleName == "HeadlessAuthReceiver" && it.intentFilter.matchAction(sent.action) })
            val receiver = app.registeredReceivers.single { it.broadcastReceiver.javaClass.simpleName == "HeadlessAuthReceiver" }
            assertEquals(Context.RECEIVER_NOT_EXPORTED, receiver.flags and (Context.RECEIVER_EXPORTED or Context.RECEIVER_NOT_EXPORTED))
        }
    }
}
