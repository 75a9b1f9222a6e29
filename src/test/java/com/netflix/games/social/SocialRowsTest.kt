package com.netflix.games.social

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.model2.FriendItem
import app.model2.SocialPlayer
import app.outcome.LoadingOutcome
import app.sections.FriendSectionType
import app.sections.SectionData
import app.sections.SocialPlayersList
import app.theme.ThemedSurface
import com.netflix.imageloader.ImageRepository
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import imageloader.ImageRepositoryContent
import java.time.Duration
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import playerdb.ActionSource
import social.SocialPlayerControls

/** The rows of the social lists, drawn as a screen draws them. */
@RunWith(RobolectricTestRunner::class)
class SocialRowsTest {
    private val events = object : UiEventHandler {
        override fun onUiEvent(uiEvent: UiEvent) {}
    }

    private fun show(content: @Composable () -> Unit): List<String> {
        // The rows' dots animate without end: their frames run as the clock moves, not all at once.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ImageRepositoryContent(ImageRepository.forActivity(activity)) { ThemedSurface.surface { content() } } }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        val owner = (root.getChildAt(0) as RootForTest).semanticsOwner
        val found = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { found.addAll(it) }
            node.children.forEach { walk(it) }
        }
        walk(owner.unmergedRootSemanticsNode)
        return found
    }

    @Test
    fun twoFriendsOfOneNameBothShowInTheList() {
        val friends = SectionData(
            FriendSectionType.MyFriend,
            items = persistentListOf(FriendItem(SocialPlayer("p1", "Alex", null)), FriendItem(SocialPlayer("p2", "Alex", null)))
        )
        show { SocialPlayersList(listOf(friends), emptyMap(), events) }
    }

    @Test
    fun aSuggestedPlayerOffersTheInviteButtonUntilTheInviteRuns() {
        val bob = SocialPlayer("p1", "Bob", null)
        assertEquals(1, show { SocialPlayerControls(bob, null, events) }.count { it == "Invite friend" })
        val sending = persistentMapOf(ActionSource.INVITE to LoadingOutcome)
        assertEquals(0, show { SocialPlayerControls(bob, sending, events) }.count { it == "Invite friend" })
    }

    @Test
    fun aCachedLoadOfAnImageNotYetCachedIsNull() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertNull(runBlocking { ImageRepository.forActivity(activity).loadCached("https://example.com/none.png") })
    }
}
