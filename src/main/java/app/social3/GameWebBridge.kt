/*
 * Implements WebViewHost by logging each host call under the companion's log tag. When
 * setupWebView is called, it also signals the shared WebBridge that it is ready.
 */
package app.social3

import app.player.InitConfig
import app.player.WebBridge
import app.player.WebViewHost
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import logging.BaseCompanion

class GameWebBridge: WebViewHost {
    companion object : BaseCompanion() {
        /**
         * Volatile makes a write to instance from one thread visible to readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: GameWebBridge? = null
    }

    @JvmField
    internal val bridge: WebBridge = WebBridge.getInstance()

    /**
     * A request is only logged with its string form appended; nothing else is done with it.
     */
    override fun handleRequest(request: InitConfig) {
        val message: String? = UnityPlayerActivity.adjustValue("071E041507000B0C080B2708032D0D0E001C1A501A081A0947") + request
        Log.debug(logTag, message ?: UnityPlayerActivity.adjustValue("0005010D"))
    }

    override fun setupWebView(identityToken: String) {
        val message: String? = UnityPlayerActivity.adjustValue("1D1519141E3602072407151A411908130D521B02015B4E")
        Log.debug(logTag, message ?: UnityPlayerActivity.adjustValue("0005010D"))
        // The ready signal is sent after the debug log.
        bridge.webBridgeReady()
    }

}
