/*
 * Hosts a shared web view showing the social page named by intent extras, and routes back presses
 * and finishing through it. onCreate attaches the singleton web view by swapping the base context
 * of its MutableContextWrapper. It also adds this activity to both WebBridge listener lists and
 * registers a DisplayInsetsListener. onDestroy undoes each of these steps and points the web view
 * back at the application context. The bridge's refresh and onClose callbacks end the render
 * navigation session once, with success or failure.
 */
package com.netflix.games.social.ui.webview

import android.content.Context
import android.content.Intent
import android.content.MutableContextWrapper
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.player.SingletonWebView
import app.player.SocialBridgeListener
import app.player.SocialNavigator
import app.player.SocialViewType
import app.player.TransitionAnimation
import app.player.WebBridge
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.mediaclient.ui.web_view.SocialWebChromeClient
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import logging.BaseCompanion

class SocialWebViewActivity : SdkBaseActivity(), SocialNavigator, SocialBridgeListener {

  /**
   * Set to the content root in onCreate; DisplayInsetsListener reads its display for cutout
   * insets.
   */
  lateinit var rootView: ViewGroup

  /**
   * Obtained from SingletonWebView and outlives this activity, so onDestroy must detach it and
   * reset its context.
   */
  lateinit var webView: SingletonWebView

  lateinit var webViewContainer: FrameLayout

  /**
   * Read from the starting intent in onCreate before the first applyTransitionAnimation call;
   * reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var transitionAnimation: TransitionAnimation

  lateinit var displayListener: DisplayInsetsListener

  lateinit var displayManager: DisplayManager

  // The render navigation session is ended only once, on the first success or failure
  var renderSessionPending = true

  /**
   * Main-thread scope for back-press handling, cancelled in onDestroy.
   */
  val scope = MainScope()

  override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName = NetflixActivityStateManager.NetflixActivityName.SocialWebViewActivity

  override fun onReady() {
    Log.debug(logTag, "onWebBridgeReady")
  }

  fun loadView(view: SocialViewType, playerId: String?) {
    Log.debug(logTag, "loadView $view with playerID $playerId")
    webView.webChromeClient = SocialWebChromeClient()
    // A press or release gives the web view focus so key input reaches the page; returning false
    // still lets the web view handle the touch.
    webView.setOnTouchListener { _, event ->
      if ((event.action == MotionEvent.ACTION_DOWN) || (event.action == MotionEvent.ACTION_UP)) {
        if (!webView.hasFocus()) {
          webView.requestFocus()
        }
      }
      false
    }
    when (view) {
      SocialViewType.FRIENDS -> webView.openFriendsList()
      // Friend requests open the same page as FRIENDS.
      SocialViewType.FRIEND_REQUESTS -> webView.openFriendsList()
      SocialViewType.PLAYER_ACTION -> {
        if (playerId != null) {
          webView.openPlayerCard(playerId)
        } else {
          // Without a player ID nothing is opened; only an error is logged.
          Log.error("SdkBaseActivity", "Player ID is missing for player action view")
        }
      }
      else -> Log.error("SdkBaseActivity", "Unknown view type: $view")
    }
  }

  override fun openUrl(url: String, enableBackPress: Boolean) {
    TODO("Not yet implemented")
  }

  override fun onClose() {
    // If refresh already ended the session with Success, a later close does not report Failed.
    if (renderSessionPending) {
      renderSessionPending = false
      endRenderNavigationLevelSession(RenderCompletionReason.Failed)
    }
  }

  override fun refresh() {
    webView.setUpSafeArea()
    if (renderSessionPending) {
      renderSessionPending = false
      endRenderNavigationLevelSession(RenderCompletionReason.Success)
    }
  }

  override fun reload() {
    // Calling super.finish bypasses the finish override below, so the animation is applied here
    // directly.
    super.finish()
    applyTransitionAnimation()
  }

  private fun applyTransitionAnimation() {
    when (transitionAnimation) {
      TransitionAnimation.FADE_IN -> overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
      TransitionAnimation.SLIDE_IN -> overridePendingTransition(R.anim.slide_left, android.R.anim.slide_out_right)
    }
  }

  override fun finish() {
    super.finish()
    applyTransitionAnimation()
  }

  override fun getNetflixActivityResult(): NetflixActivityResult = NetflixActivityResult.EndUiFlow

  override fun getUiScreen(): AppView = AppView.webView

  @Deprecated("Deprecated in Java")
  override fun onBackPressed() {
    Log.debug(logTag, "onBackPressed")
    scope.launch {
      // An offset of -1 checks for one history step back. With none, the press goes to the
      // dispatcher; otherwise the page steps back.
      if (!webView.canGoBackOrForward(-1)) {
        Log.debug(logTag, "WebView can not go back activity handles")
        onBackPressedDispatcher.onBackPressed()
      } else {
        Log.debug(logTag, "WebView can go back, go back one step")
        webView.goBack()
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The cast throws if the extra is missing or of another type, so every start intent must carry
    // it.
    transitionAnimation = intent.getSerializableExtra("extra_transition_animation") as TransitionAnimation
    applyTransitionAnimation()

    WindowUtils.setEdgeToEdge(this)

    // Remote debugging of web contents is turned on only for debuggable builds.
    WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    setContentView(R.layout.social_webview_container_activity)
    rootView = findViewById<ViewGroup>(android.R.id.content)!!
    webViewContainer = findViewById<FrameLayout>(R.id.webview_container)!!
    // use the singleton web view and attach it to this activity through its MutableContextWrapper
    webView = SingletonWebView.obtain(this).apply {
      (context as MutableContextWrapper).baseContext = this@SocialWebViewActivity
      id = R.id.social_webview
      webViewContainer.addView(this)
      setBackgroundColor(Color.TRANSPARENT)
      // Only JavaScript is enabled; zoom, file and content access, automatic windows, multiple
      // windows and saved form data or passwords are all off.
      settings.apply {
        javaScriptEnabled = true
        setSupportZoom(false)
        builtInZoomControls = false
        allowFileAccess = false
        allowUniversalAccessFromFileURLs = false
        javaScriptCanOpenWindowsAutomatically = false
        setSupportMultipleWindows(false)
        allowContentAccess = false
        saveFormData = false
        savePassword = false
      }
    }

    // The WebBridge is a singleton, so it may already be ready when this activity starts
    WebBridge.getInstance().apply {
      if (bridgeReady) {
        onReady()
      }
      // Added to both lists here; onDestroy removes it from both.
      lifecycleListeners.add(this@SocialWebViewActivity)
      gameListeners.add(this@SocialWebViewActivity)
    }

    displayListener = DisplayInsetsListener(this)
    displayManager = getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    // A null handler delivers callbacks on the calling thread's looper, which here is the main
    // thread.
    displayManager.registerDisplayListener(displayListener, null)

    val receivedIntent = intent
    if (receivedIntent == null) {
      Log.warn("SdkBaseActivity", "Started with no intent! It should no happen!")
      // Finishing here still leads to onDestroy, which undoes the setup done above.
      super.finish()
      applyTransitionAnimation()
      return
    }
    // Open the view requested by the starting intent
    receivedIntent.getSerializableExtra("extra_social_view")?.let { extra ->
      val socialView = extra as? SocialViewType
      // An extra of another type is ignored and no view is loaded.
      socialView?.let { socialViewType ->
        loadView(socialViewType, receivedIntent.getStringExtra("extra_player_id"))
      }
    }
  }

  override fun onDestroy() {
    // Cancelling first stops pending back-press coroutines from using the web view once it is
    // detached.
    scope.cancel()
    (webView.context as MutableContextWrapper).baseContext = applicationContext
    // Resetting its context and removing it from this container leaves the shared web view with no
    // reference to this activity, so the next instance can attach it.
    webViewContainer.removeView(webView)
    WebBridge.getInstance().lifecycleListeners.remove(this)
    WebBridge.getInstance().gameListeners.remove(this)
    displayManager.unregisterDisplayListener(displayListener)
    super.onDestroy()
  }

  /**
   * The activity's intent is not replaced here, so transitionAnimation keeps the value read in
   * onCreate while the new extras reload the page in place.
   */
  public override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    Log.debug("SdkBaseActivity", "Received new intent when UI is visible")
    intent.getSerializableExtra("extra_social_view")?.let { extra ->
      val socialView = extra as? SocialViewType
      socialView?.let { socialViewType ->
        loadView(socialViewType, intent.getStringExtra("extra_player_id"))
      }
    }
  }

  companion object : BaseCompanion("nf_SocialWebviewActivity") {
    /**
     * Start [SocialWebViewActivity] on [view] of the social web page, for [playerId] when the view
     * is a player's.
     */
    fun start(context: Context, view: SocialViewType, playerId: String?, transitionAnimation: TransitionAnimation, newTask: Boolean = false) {
      // These are the three extras that onCreate and onNewIntent read; playerId may be null when
      // the view is not a player's.
      val intent = Intent(context, SocialWebViewActivity::class.java)
        .putExtra("extra_social_view", view)
        .putExtra("extra_player_id", playerId)
        .putExtra("extra_transition_animation", transitionAnimation)
      if (newTask) {
        // Needed when context is not an activity. Assigning flags replaces any flags set earlier
        // on this intent.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
      }
      // Tags the intent with a generated session key before it is started.
      NetflixActivity.addNetflixActivitySessionKey(intent, NetflixActivitySessionKeyGenerator.generate("socialWebViewActivity"))
      context.startActivity(intent)
    }
  }
}
