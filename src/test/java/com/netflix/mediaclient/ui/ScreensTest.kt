package com.netflix.mediaclient.ui

import agents.PlatformContextHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.graphql.CompositeFields
import app.graphql3.GameArtwork
import app.graphql3.GameTrailer
import app.graphql3.IndexedItem
import app.graphql3.ResponseData
import app.graphql3.SectionData
import app.graphql3.StatSubmitRecord
import app.graphql3.StreamSection
import app.graphql3.ValueHolder
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.games.discovery.uiInfra.api.DiscoveryRepo
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.ui.errors.SdkErrorActivity
import com.netflix.mediaclient.ui.errors.SdkErrorFragment
import com.netflix.mediaclient.ui.game.GameMenuButtonManager
import com.netflix.mediaclient.ui.gdp.GdpActivity
import com.netflix.mediaclient.ui.gdp.GdpFragment
import com.netflix.mediaclient.ui.gdp.viewmodel.Async
import com.netflix.mediaclient.ui.gdp.viewmodel.GdpViewModel
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.mediaclient.ui.web_view.ExternalLinkActivity
import com.netflix.mediaclient.util.DeepLinkLauncher
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import example.UnityHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import platform.activity.ErrorStatus

/** The SDK's own screens, each opened by the program's own code, on the base that every screen runs on. */
@RunWith(RobolectricTestRunner::class)
@OptIn(DelicateCoroutinesApi::class)
class ScreensTest {
    /**
     * The platform's player access error flow shows the error screen and waits for it; the game details open from that
     * SDK screen through the program's deep link launcher; the game's activity coming back to the front finishes the
     * SDK's screens left behind it, which ends the flow. (The SDK's statics outlive a test, so this is one test.)
     */
    @Test
    fun theErrorScreenAndTheGameDetailsRunOnTheSdkBaseUntilTheGameReturns() {
        UnityHost.withReadyPlatform { _, _ ->
            val status = ErrorStatus(StatusCode.ACCESS_DENIED).apply { message = "access denied"; failed = true }
            val flow = GlobalScope.launch { PlatformContextHolder.getContext().flowHandler.completeCheckPlayerAccessErrorFlow(status) }
            val errorIntent = UnityHost.nextStarted()
            assertEquals(SdkErrorActivity::class.java.name, errorIntent.component!!.className)
            val errorScreen = Robolectric.buildActivity(SdkErrorActivity::class.java, errorIntent).setup()
            val errorActivity = errorScreen.get()
            val errorView = (errorActivity.supportFragmentManager.findFragmentById(R.id.container) as SdkErrorFragment).requireView()
            // The status's own code and message are put under hidden names, so the screen shows the fallback status.
            assertEquals(errorActivity.getString(R.string.error_login_failure_unknown_title), errorView.findViewById<TextView>(R.id.titleTextView)!!.text)
            assertTrue(errorView.findViewById<TextView>(R.id.messageTextView)!!.text.toString()
                .endsWith(errorActivity.getString(R.string.error_code, StatusCode.FALLBACK.toString())))
            assertFalse("the flow waits for the screen", flow.isCompleted)

            DeepLinkLauncher.launchGdp(errorActivity, 42, "metadata-uuid", GameTrackingInfo(3, "entity", "request", 0, 1, null, null))
            val gdpIntent = UnityHost.nextStarted()
            assertEquals(GdpActivity::class.java.name, gdpIntent.component!!.className)
            val gdpScreen = Robolectric.buildActivity(GdpActivity::class.java, gdpIntent).setup()
            val gdpActivity = gdpScreen.get()
            val gdp = gdpActivity.supportFragmentManager.findFragmentById(R.id.container) as GdpFragment
            assertTrue(gdp.requireView() is ComposeView)
            // Without a signed-in player there is no profile to ask for the game with, so the page shows its error.
            val model = ViewModelProvider(gdpActivity)[GdpViewModel::class.java]
            assertTrue(UnityHost.drainUntil(20) { (model.state.value as? Async.Fail)?.error is IllegalStateException })

            errorScreen.pause().stop()
            gdpScreen.pause().stop()
            Robolectric.buildActivity(com.unity3d.player.UnityPlayerActivity::class.java).setup()
            assertTrue(errorActivity.isFinishing && gdpActivity.isFinishing)
            assertFalse(flow.isCompleted)
            gdpScreen.destroy()
            errorScreen.destroy()
            assertTrue(UnityHost.drainUntil(10) { flow.isCompleted })
        }
    }

    /** A link in the external page to another site loads as it is: the game info is sent only to the launch URL's host. */
    @Test
    fun theExternalPageSendsTheGameInfoToNoOtherSite() {
        // The launch intent's extras share one blank key here, so this one holds the game info alone.
        val intent = Intent(RuntimeEnvironment.getApplication(), ExternalLinkActivity::class.java)
            .putExtra("", Bundle().apply { putString("", "player-1") })
        val screen = Robolectric.buildActivity(ExternalLinkActivity::class.java, intent).setup()
        val webView = screen.get().binding.externalWebView
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://elsewhere.example/page")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        assertFalse(screen.get().ExternalWebViewClient().shouldOverrideUrlLoading(webView, link))
        assertNull(shadowOf(webView).lastLoadedUrl)
        screen.pause().stop().destroy()
    }

    /** The access button, asked for with no user agent, shows for the signed-in one that an earlier call gave. */
    @Test
    fun theAccessButtonFallsBackToTheLastSignedInUser() {
        val signedIn = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, m, _ -> m.name == "isUserLoggedIn" } as UserAgent
        val game = Robolectric.buildActivity(Activity::class.java).setup().get()
        val buttons = GameMenuButtonManager(SdkUICL(), RuntimeEnvironment.getApplication())
        buttons.show(signedIn, game, 0)
        assertNull(buttons.show(null, game, 0).error)
    }

    /** A game whose package the backend leaves out fails the game details page instead of ending the app. */
    @Test
    fun theGameDetailsFailForAGameWithoutItsPackage() {
        val section = SectionData("s", 0, "t", null, null, ResponseData(null), ValueHolder(null))
        val details = StreamSection(null, null, null, null, null, null, null, null, null, null, null, null)
        val game = PinotGameDetailPageQuery.Game("Game", "1", CompositeFields("Game", details, section,
            StatSubmitRecord(0, null, null, null), GameTrailer(1, null), IndexedItem(1, null), GameArtwork(null)))
        val repo = object : DiscoveryRepo {
            override suspend fun fetchGamePage() = TODO()
            override suspend fun fetchMoreGames(sectionCursor: String, entityCursor: String?) = TODO()
            override suspend fun getMoreSections(path: String, cursor: String?) = TODO()
            override suspend fun getSectionEntities(sectionEdgeId: String, endCursor: String?) = TODO()
            override suspend fun getGame(gameId: Int) = game
        }
        val model = GdpViewModel(repo, 1, "uuid", null)
        model.fetchGame()
        assertTrue(UnityHost.drainUntil(5) { model.state.value is Async.Fail })
    }

    /** A popup shown again after a dismiss is still dismissed when its activity is destroyed. */
    @Test
    fun aPopupShownAgainIsDismissedWithItsActivity() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup()
        val popup = object : NetflixPopupWindow(screen.get()) {
            override fun updateContentView(context: Context) { contentView = View(context) }
        }
        popup.show(screen.get())
        popup.dismiss()
        popup.show(screen.get())
        assertTrue(popup.isShowing)
        screen.pause().stop().destroy()
        assertFalse(popup.isShowing)
    }

    /** The external page keeps the page the user went to when the screen starts again. */
    @Test
    fun theExternalPageKeepsItsPageWhenItStartsAgain() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ExternalLinkActivity::class.java).putExtra("", "https://games.example/help")
        val screen = Robolectric.buildActivity(ExternalLinkActivity::class.java, intent).setup()
        val webView = screen.get().binding.externalWebView
        assertEquals("https://games.example/help", shadowOf(webView).lastLoadedUrl)
        webView.loadUrl("https://games.example/help/2")
        screen.pause().stop().restart().start().resume()
        assertEquals("https://games.example/help/2", shadowOf(webView).lastLoadedUrl)
        screen.pause().stop().destroy()
    }
}
