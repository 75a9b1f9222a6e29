/*
 * Runs a user workflow that reads the stored Android SDK settings to decide whether to keep the
 * saved SSO tokens, then starts an account refresh whose callback wraps this action. Its log text
 * sits in companion fields that initStrings fills once when the class loads.
 */
package account.refresh

import app.graphql.AndroidSdkConfig as NgpAndroidSdkConfig
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.AccountRefresher
import com.unity3d.player.UnityPlayerActivity
import agents.AgentRegistry2
import app.session2.GameSyncManager
import app.session2.SettingsStore

class LoadProfilesAction(serviceContext: AgentRegistry2) : UserWorkflow(serviceContext) {
    companion object {
        private var startMessage: String = ""
        private var resultMessage: String = ""
        private var completeMessage: String = ""
        private var logTag: String = ""
        private var constructMessage: String = ""
        private var completeTag: String = ""
        init { initStrings(false) }
        /**
         * Assigns every log-text field through StringDecoder.decrypt; passing true runs the same
         * assignments once before the main pass, so the fields end with the same values either
         * way.
         */
        fun initStrings(updated: Boolean) {
            if (updated) initStrings(false)
            startMessage = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            resultMessage = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            completeMessage = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            logTag = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            constructMessage = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
            completeTag = StringDecoder.decrypt(UnityPlayerActivity.adjustValue(""))
        }
    }
    init { Log.debug(logTag, constructMessage) }
    override fun run() {
        Log.debug(logTag, startMessage)
        val gsm = (serviceContext as AgentRegistry2).getAgent(GameSyncManager::class.java) as GameSyncManager
        val sdkConfig: NgpAndroidSdkConfig? = (gsm.settingsStoreHolder.value as SettingsStore).getSettings().androidSdkConfig
        // True only when a config exists and its isSsoDisabled flag is false; a null config or a
        // true flag both give false.
        val result = sdkConfig?.isSsoDisabled == false
        Log.debugFormat(logTag, resultMessage, result)
        // On false the saved tokens are cleared before the refresh, so the refresh runs without
        // them.
        if (!result) {
            userAgent.getTokenStore().clear()
        }
        Log.debug(completeTag, completeMessage)
        AccountRefresher(userAgent).refresh(AccountRefreshCallback((this)), true)
    }
}
