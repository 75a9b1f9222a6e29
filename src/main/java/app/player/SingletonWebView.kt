package app.player

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.webkit.WebView

/**
 * The one web view of the social web page, kept across the screens that show it: made on first use
 * on the application's context, wrapped so that a screen can lend it its own while it shows it, with
 * the shared [WebBridge] as the page's JavaScript interface. The screen asks the page for a view
 * through it.
 */
@SuppressLint("JavascriptInterface", "ViewConstructor")
class SingletonWebView private constructor(context: MutableContextWrapper) : WebView(context) {

    init {
        addJavascriptInterface(WebBridge.getInstance(), WebBridge::class.java.simpleName)
    }

    fun openFriendsList() = evaluateJavascript("openFriendsList()", null)

    fun openPlayerCard(playerId: String) = evaluateJavascript("openPlayerCard(${org.json.JSONObject.quote(playerId)})", null)

    fun setUpSafeArea() = evaluateJavascript("setUpSafeArea()", null)

    companion object {
        @Volatile private var instance: SingletonWebView? = null

        @JvmStatic
        fun obtain(context: Context): SingletonWebView = instance ?: synchronized(this) {
            instance ?: SingletonWebView(MutableContextWrapper(context.applicationContext)).also { instance = it }
        }
    }
}
