package com.netflix.games.social

import agents.PlatformContextHolder
import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import app.player.SocialViewType
import app.social.actions.OnAddFriendsClick
import app.social4.FriendsViewModel
import app.social4.SocialViewModel2
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import example.UnityHost
import java.util.Collections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The social screens, each opened the way the program opens it and run as Android runs it. Without a signed-in
 * player and with social off (the settings' fetch stops at a hidden charset name), they show what they compute
 * from the refusals, and none of them crashes.
 */
@RunWith(RobolectricTestRunner::class)
class SocialScreensTest {
    @Test
    fun theSocialScreensOpenFromTheProgramsOwnPathsAndLoad() {
        val crashes = Collections.synchronizedList(ArrayList<Throwable>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            UnityHost.withReadyPlatform { _, sdk ->
                // The screens' loading animations never end: their frames run as the clock moves, not all at once.
                ShadowChoreographer.setPaused(true)

                // The action sheet: the player's card refused (social off), and the flow ends with its dialog.
                UnityHost.onGameThread { sdk.presentSocialActionSheet("bob") }
                val inGame = Robolectric.buildActivity(InGameSocialActivity::class.java, UnityHost.nextStarted()).setup().get()
                val card = inGame.inGameSocialViewModel
                assertTrue(UnityHost.drainUntil(20) { card.dialogFlow.value.visible })
                assertEquals("feature not supported", -9, card.dialogFlow.value.badgeCount)
                assertFalse(inGame.isFinishing)
                card.uiEventHandler.onUiEvent(BaseUiEvent.CloseErrorDialog(card.dialogFlow.value.errorId))
                assertTrue(UnityHost.drainUntil(20) { inGame.isFinishing })

                // The platform's player panel: the social web view asks its page for the player's card.
                PlatformContextHolder.getContext()!!.uiFlowHandler().showSocialPlayerPanel("bob")
                val panel = UnityHost.nextStarted()
                assertEquals(SocialViewType.PLAYER_ACTION, panel.getSerializableExtra("extra_social_view"))
                val web = Robolectric.buildActivity(SocialWebViewActivity::class.java, panel).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals("openPlayerCard(\"bob\")", shadowOf(web.webView).lastEvaluatedJavascript)

                // The menu's screens: the friends list, its add-friends button to find friends, blocked players, visibility.
                val menu = Robolectric.buildActivity(Activity::class.java).setup().get()
                FriendsListActivity.start(menu)
                val friends = Robolectric.buildActivity(FriendsListActivity::class.java, UnityHost.nextStarted()).setup().get()
                assertTrue(UnityHost.drainUntil(20) { !friends.friendsListViewModel.pendingFlag.value })
                friends.friendsListViewModel.uiEventHandler.onUiEvent(OnAddFriendsClick)
                val find = Robolectric.buildActivity(FindFriendsActivity::class.java, UnityHost.nextStarted()).setup().get()
                assertTrue(UnityHost.drainUntil(20) { !find.findFriendsViewModel.pendingFlag.value })
                BlockedPlayersActivity.start(menu)
                val blocked = Robolectric.buildActivity(BlockedPlayersActivity::class.java, UnityHost.nextStarted()).setup().get()
                assertTrue(UnityHost.drainUntil(20) { !ViewModelProvider(blocked).get(FriendsViewModel::class.java).pendingFlag.value })
                OnlineVisibilityActivity.start(menu)
                val visibility = Robolectric.buildActivity(OnlineVisibilityActivity::class.java, UnityHost.nextStarted()).setup().get()
                assertTrue(UnityHost.drainUntil(20) { !ViewModelProvider(visibility).get(SocialViewModel2::class.java).pendingFlag.value })

                val social = crashes.filter { e -> e.stackTrace.any { it.className.startsWith("app.social") || it.className.startsWith("com.netflix.games.social") } }
                assertTrue(social.joinToString { it.stackTraceToString() }, social.isEmpty())
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
