package app.controller

import agents.AgentManager
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Gameplay starts and stops as the SDK's UI hides and shows. */
@RunWith(RobolectricTestRunner::class)
class GameSessionTrackerTest {
    @Test
    fun theUiHiddenOnceTheProfileIsActiveStartsGameplay() {
        val app = RuntimeEnvironment.getApplication()
        var activated = false
        val userAgent = Proxy.newProxyInstance(UserAgent::class.java.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            when (method.name) {
                "isCurrentProfileActivated", "isUserLoggedIn" -> activated
                "getAgentName" -> "user"
                else -> null
            }
        } as UserAgent
        val tracker = GameSessionTracker(AgentManager(GameAppContext.getInstance(app), listOf(userAgent)), SessionIdManager(app), ControllerTracker(app) { null })
        val ui = UiVisibilityListener(tracker)
        // The UI hides before a profile is active, then shows again and hides once one is.
        ui.onNetflixUiShown()
        ui.onNetflixUiHidden()
        activated = true
        ui.onNetflixUiShown()
        ui.onNetflixUiHidden()
        assertTrue(tracker.gameplayActiveFlag.get())
    }
}
