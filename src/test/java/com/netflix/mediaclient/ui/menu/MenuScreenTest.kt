package com.netflix.mediaclient.ui.menu

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragment
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.GameAppContext
import example.UnityHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The games menu screen, opened by the SDK's own home menu flow (the one the access service runs): the menu
 * that the flow's setting type asks for shows, and the flow ends once the screen closes.
 */
@RunWith(RobolectricTestRunner::class)
class MenuScreenTest {
    @Test
    fun theHomeMenuFlowShowsTheMenuOfItsType() {
        UnityHost.withReadyPlatform { game, _ ->
            val app = shadowOf(RuntimeEnvironment.getApplication())
            while (app.nextStartedActivity != null) Unit
            val ui = GameAppContext.getInstance(game).sdkUiApi

            // The games menu, opened over the game's activity, shows the game's version; the flow waits until the menu closes.
            shadowOf(game.packageManager).getInternalMutablePackageInfo(game.packageName).versionName = "7.3"
            val flow = CoroutineScope(Dispatchers.Default).launch { ui.completeShowHomeMenuFlow(game, MenuSettingType.DEFAULT) }
            val screen = open(startedMenu())
            val menu = screen.get()
            val fragment = menu.menuCallbacks() as MenuFragment
            val version = fragment.requireView().findViewById<NetflixTextView>(R.id.gameAppVersion)!!.text.toString()
            assertEquals(menu.getString(R.string.label_help_game_app_version, "7.3"), version)
            assertFalse(flow.isCompleted)
            menu.finish()
            screen.pause().stop().destroy()
            assertTrue(UnityHost.drainUntil(10) { flow.isCompleted })

            // The discovery menus that the access service opens, from the app's context: only the profile gate offers to play as the profile.
            for (type in listOf(MenuSettingType.DISCOVERY_HOME_PRE_PLAY, MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY)) {
                CoroutineScope(Dispatchers.Default).launch { ui.completeShowHomeMenuFlow(null, type) }
                val started = startedMenu()
                assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
                val discovery = open(started)
                assertTrue(discovery.get().menuCallbacks() is DiscoveryMenuFragment)
                UnityHost.drainUntil(3) { false }
                val shown = texts(discovery.get().window.decorView)
                val gate = discovery.get().getString(R.string.g2g_discovery_confirm_profile_and_play)
                assertEquals(shown.toString(), type == MenuSettingType.DISCOVERY_PROFILE_GATE_PRE_PLAY, gate in shown)
                discovery.get().finish()
                discovery.pause().stop().destroy()
            }
        }
    }

    private fun startedMenu(): Intent = UnityHost.nextStarted().also {
        assertEquals(MenuActivity::class.java.name, it.component!!.className)
    }

    private fun open(intent: Intent) = Robolectric.buildActivity(MenuActivity::class.java, intent).setup()

    /** The texts that the compose views under [view] show. */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode).flatMap {
            it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
