package com.netflix.unity.api

import com.netflix.cl.EventSender
import com.netflix.cl.Logger
import example.UnityHost
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 13, deep links: the link, with the game's flag, is in the context of the game's events that follow. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {
    @Test
    fun theLinkIsInTheContextOfTheEventsThatFollow() {
        UnityHost.withReadyPlatform { _, sdk ->
            // The event transport's header names are hidden, so the events are taken where the logger hands them on.
            val events = CopyOnWriteArrayList<JSONObject>()
            Logger.setEventSender(EventSender { envelope ->
                val sent = envelope.toJSONObject().getJSONArray("events")
                (0 until sent.length()).forEach { events += sent.getJSONObject(it) }
            })
            UnityHost.onGameThread { sdk.handleDeepLink("game://level/3?from=mail", true) }
            // The link is taken in on the SDK's own scope, so the game's events go out until one carries it.
            val withLink = { e: JSONObject ->
                val context = e.getJSONArray("context")
                (0 until context.length()).any { context.getJSONObject(it).optString("url") == "game://level/3?from=mail&processedByGame=true" }
            }
            assertTrue((1..20).any {
                UnityHost.onGameThread { sdk.sendCLEvent("LevelCompleted", "{\"stars\":$it}") }
                UnityHost.drainUntil(3) { Logger.flush(); events.any { e -> e.has("stars") && withLink(e) } }
            })
        }
    }
}
