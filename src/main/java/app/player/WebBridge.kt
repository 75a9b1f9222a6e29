/*
 * Receives calls from page JavaScript and passes them on to two listener lists. Lifecycle
 * listeners get ready and close events, and game listeners get reload, refresh, finish and
 * open-url requests. closeWebView, viewReady and webBridgeReady dispatch in a new MainScope on
 * each call, while goToGame, openUrl and unrecoverableError loop on the calling thread. A single
 * shared instance is created lazily through getInstance.
 */
package app.player

import android.webkit.JavascriptInterface
import logging.BaseCompanion
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * JavaScript interface that forwards web view events to its listeners.
 */
class WebBridge : BaseCompanion(UnityPlayerActivity.adjustValue("0016323201020E041E39150F231C08030217")) {

  val lifecycleListeners = ArrayList<SocialBridgeListener>()
  val gameListeners = ArrayList<SocialNavigator>()
  /**
   * Set by webBridgeReady, and nothing in this class resets it.
   */
  var bridgeReady = false

  @JavascriptInterface
  fun closeWebView() {
    Log.debug(logTag, UnityPlayerActivity.adjustValue("0D1C02120B3602072407151A"))
    MainScope().launch {
      for (gameListener in gameListeners) {
        gameListener.reload()
      }
    }
  }

  @JavascriptInterface
  fun goToGame() {
    Log.debug(logTag, UnityPlayerActivity.adjustValue("091F390E29000A00"))
    for (gameListener in gameListeners) {
      gameListener.finish()
    }
  }

  @JavascriptInterface
  fun openUrl(url: String, showExitPrompt: Boolean) {
    for (listener in gameListeners) {
      listener.openUrl(url, showExitPrompt);
    }
  }

  @JavascriptInterface
  fun unrecoverableError() {
    Log.debug(logTag, UnityPlayerActivity.adjustValue("1B1E1F040D0E1100000F1201042B13150A00"))
    for (lifecycleListener in lifecycleListeners) {
      lifecycleListener.onClose()
    }
  }

  @JavascriptInterface
  fun viewReady() {
    Log.debug(logTag, UnityPlayerActivity.adjustValue("181908163C0406010B"))
    MainScope().launch {
      for (gameListener in gameListeners) {
        gameListener.refresh()
      }
    }
  }

  @JavascriptInterface
  fun webBridgeReady() {
    Log.debug(logTag, UnityPlayerActivity.adjustValue("19150F231C080302173C150C0517"))
    bridgeReady = true

    MainScope().launch {
      for (lifecycleListener in lifecycleListeners) {
        lifecycleListener.onReady()
      }
    }
  }


  companion object {
    /**
     * The Java getter is renamed to instanceField so it does not clash with the static
     * getInstance.
     */
    @get:JvmName("instanceField")
    @Volatile var instance: WebBridge? = null

    /** The one bridge that the social web views and the game share. */
    @JvmStatic
    fun getInstance(): WebBridge = instance ?: synchronized(this) { instance ?: WebBridge().also { instance = it } }
  }
}
