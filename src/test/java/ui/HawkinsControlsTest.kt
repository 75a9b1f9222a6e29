package ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipContainer
import hawkins.text.renderMarkdown
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ui.checkbox.Checkbox
import ui.checkbox.HawkinsCheckboxText

/** The SDK's own text, checkbox and tooltip controls, composed in an activity and used as a player uses them. */
@RunWith(RobolectricTestRunner::class)
class HawkinsControlsTest {
    @Test
    fun setextHeadingsShowTheirTextNotTheUnderline() {
        val root = show { renderMarkdown("Next *season*\n===") }
        assertEquals(listOf("Next season"), all(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        })
    }

    @Test
    fun aTappedLinkOpensTheLinkOfTheTextShownNow() {
        val markdown = mutableStateOf("[Help](https://help.example/old)")
        val opened = mutableListOf<String>()
        val root = show { renderMarkdown(markdown.value, onLinkClick = { opened.add(it) }) }
        markdown.value = "[Help](https://help.example/new)"
        shadowOf(Looper.getMainLooper()).idle()
        tap(root, all(root.semanticsOwner.unmergedRootSemanticsNode).single { SemanticsProperties.Text in it.config })
        assertEquals(listOf("https://help.example/new"), opened)
    }

    @Test
    fun onlyAnEnabledCheckboxChangesWhenTappedOnBoxOrLabel() {
        for (enabled in listOf(true, false)) {
            val changes = mutableListOf<Boolean>()
            val root = show { Checkbox(false, HawkinsCheckboxText("Inappropriate behavior", null), { changes.add(it) }, enabled = enabled) }
            val tappable = all(root.semanticsOwner.unmergedRootSemanticsNode).filter { SemanticsActions.OnClick in it.config }
            tappable.forEach { tap(root, it) }
            assertEquals("enabled=$enabled", if (enabled) tappable.size else 0, changes.size)
        }
    }

    @Test
    fun aTooltipPadsItsContentByTheCallersPaddingOnce() {
        val lefts = listOf(Modifier, Modifier.padding(start = 10.dp)).map { modifier ->
            val root = show { HawkinsTooltipContainer(HawkinsTooltip.rememberHawkinsTooltipStyle(), modifier) { BasicText("Tip") } }
            all(root.semanticsOwner.unmergedRootSemanticsNode).single { SemanticsProperties.Text in it.config }.boundsInRoot.left
        }
        assertEquals(10 * RuntimeEnvironment.getApplication().resources.displayMetrics.density, lefts[1] - lefts[0], 0.5f)
    }

    private fun show(content: @Composable () -> Unit): ViewRootForTest {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return roots(activity.window.decorView).single()
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun tap(root: ViewRootForTest, node: SemanticsNode) {
        val at = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at.x, at.y, 0)
            root.view.dispatchTouchEvent(event)
            event.recycle()
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
