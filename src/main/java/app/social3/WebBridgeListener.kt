/*
 * When the bridge reports ready, marks the owner as initialized at once, then loads the app icon
 * in a main-thread coroutine and only afterwards sends the config.
 */
package app.social3

import app.player.Capability
import app.player.InitConfig
import app.player.SocialBridgeListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.WindowUtils
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens for the social web bridge. Once it is ready, sends it the
 * initial configuration (app icon and supported capabilities).
 */
class WebBridgeListener(
    private val ownerClass: SocialUiAgent,
) : SocialBridgeListener {
    override fun onReady() {
        Log.debug(UnityPlayerActivity.adjustValue("0016321201020E041E3B192C060B0F132C1F1E1C"), "onWebBridgeReady")
        // Set synchronously, so isInitialized is already true while the icon is still loading and
        // before any config reaches the bridge.
        ownerClass.isInitialized = true
        CoroutineScope(Dispatchers.Main).launch {
            val appIcon = WindowUtils.awaitAppIcon(ownerClass.appContext)

            // The client is read only after the icon arrives; if it is null then, nothing is sent.
            ownerClass.webBridgeClient?.handleRequest(
                InitConfig(
                    appIcon = appIcon, capabilities = listOf(Capability.CAN_OPEN_URLS)))
        }
    }

    override fun onClose() {
        throw NotImplementedError(UnityPlayerActivity.adjustValue("2F1E4D0E1E04150406071F03410712470B1D1A50040C1E0D020817000408055441290A064E0908154E080A151E0B1D080F1A0403"))
    }
}
