/*
 * Turns server response headers into device-store writes. onHeaders visits header names with the
 * device-id name first and joins each header's values into one string. A device-id header replaces
 * the DRM provision agent's id, clears SessionCache and writes an id blob. An SSO header writes a
 * token blob unless settings disable SSO or no id is set yet. The header names, log text and
 * separator sit in companion fields that are filled when the class loads.
 */
package app.net.msl

import config.ClientHolder
import app.drm.ClientContext
import app.offline.sync.CrashReporter
import app.session2.AppComponent
import app.session2.GameSyncManager
import app.session2.SettingsStore
import app.store.KeyValueStore
import agents.AgentRegistry2
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.unity3d.player.UnityPlayerActivity
import deviceid.DrmProvisionAgent
import devicestore.SessionCache

/**
 * Reacts to response headers, and to the values that answers hand to the device's store, by saving a new
 * device id or SSO token through the DRM provision agent's store.
 */
class DeviceStoreUpdater(context: ClientContext) : HeaderCollector, KeyValueStore {

    /**
     * Keeps the constructor's ClientContext under the ClientHolder type; the casts back to
     * ClientContext in onHeaders hold because this val is never reassigned.
     */
    @JvmField
    val context: ClientHolder = context

    override fun onHeaders(headers: Map<String?, List<String?>?>?) {
        // A null map is ignored, and an empty map loops zero times, so neither case touches the
        // store.
        if (headers == null) {
            return
        }
        headers.size
        // sortedBy on a Boolean puts false before true, so names equal to deviceIdKey (ignoring
        // case) come first and the stable sort keeps the rest in map order; for example, [sso,
        // other, id] becomes [id, sso, other].
        val keys: List<String?> = headers.keys.sortedBy { !deviceIdKey.equals(it, ignoreCase = true) }
        for (key in keys) {
            val values = headers[key]
            // A name whose list is null keeps value null and is skipped by both checks below.
            var value: String? = null
            if (values != null) {
                // Puts listSeparator between items but not after the last: [a, b, c] gives a, sep,
                // b, sep, c, and a one-item list gives that item unchanged.
                val sb = StringBuilder()
                var first = true
                for (v in values) {
                    if (first) {
                        first = false
                    } else {
                        sb.append(listSeparator)
                    }
                    sb.append(v)
                }
                value = sb.toString()
            }
            if (deviceIdKey.equals(key, ignoreCase = true) && value != null) {
                // Update DeviceStore device id
                val drmProvisionAgent = (context as ClientContext).drmProvisionAgent as DrmProvisionAgent
                val oldDeviceId = drmProvisionAgent.deviceId
                val message = "$deviceIdPrefix$oldDeviceId$logInfix$value"
                Log.info(logTag, message)
                drmProvisionAgent.deviceId = value
                SessionCache.cachedValue = null
                val appContext = drmProvisionAgent.appContext
                val storeApi = drmProvisionAgent.storeApi
                // The blob carries the new id, the current wall-clock time in milliseconds and
                // this app's package name as writer, and goes to the agent's store API.
                val storeBlob = NgpStoreApi.NgpDeviceIdStoreBlob()
                storeBlob.deviceIdToken = value
                storeBlob.creationTimeInMs = System.currentTimeMillis()
                storeBlob.writer = appContext.packageName
                storeApi.writeDeviceIdStore(storeBlob)
            }
            if (ssoKey.equals(key, ignoreCase = true) && value != null) {
                // Update DeviceStore sso
                val drmProvisionAgent = (context as ClientContext).drmProvisionAgent as DrmProvisionAgent
                // If no AppComponent agent is registered, the SSO-disabled check is skipped and
                // the token is handled as if SSO were enabled.
                val appComponent = (drmProvisionAgent.agentManager as AgentRegistry2).getAgent(AppComponent::class.java)
                if (appComponent != null) {
                    val settings = ((appComponent as GameSyncManager).settingsStoreHolder.value as SettingsStore).getSettings()
                    val sdkConfig = settings.androidSdkConfig
                    // isSsoDisabled is compared with true, so a null flag or a missing
                    // androidSdkConfig counts as enabled.
                    if (sdkConfig != null && sdkConfig.isSsoDisabled == true) {
                        val message = "${drmProvisionAgent.logPrefix}$skipSuffix"
                        Log.info(logTag, message)
                        // continue moves on to the next header name and leaves the stored SSO
                        // token untouched.
                        continue
                    }
                }
                // The SSO token is stored only once a device id exists. A device id header in the
                // same map is handled before any other header, so it is already applied here.
                if (drmProvisionAgent.deviceId == null) {
                    // With no device id the token is dropped: two error logs are written, and a
                    // Throwable built from errorMessage is reported to CrashReporter without being
                    // thrown, so the loop carries on.
                    Log.error(logTag, warnMessage!!)
                    val message = errorMessage
                    Log.errorFormat(errorTag, errorFormat!!, arrayOf<Any?>(message))
                    val error = Throwable(message)
                    CrashReporter.reportException(error)
                } else {
                    // Only the prefix and a fixed mask are logged, not the token value.
                    val message = ssoLogPrefix + "***"
                    Log.info(logTag, message)
                    val storeApi = drmProvisionAgent.storeApi
                    val appContext = drmProvisionAgent.appContext
                    // The SSO blob has the same shape as the id blob: the time in milliseconds,
                    // the token, and this package name as writer.
                    val storeBlob = NgpStoreApi.NgpSsoStoreBlob()
                    storeBlob.creationTimeInMs = System.currentTimeMillis()
                    storeBlob.ssoToken = value
                    storeBlob.writer = appContext.packageName
                    storeApi.writeSsoStore(storeBlob)
                }
            }
        }
    }


    /** A value that an answer's body hands to the device's store reads as a header of that name. */
    override fun put(key: String, value: String, persist: Boolean) {
        // Wraps the pair as a one-entry map holding a one-item list, so the value reaches the
        // store unchanged, and only when key matches the device-id or SSO name.
        onHeaders(mapOf(key to listOf(value)))
    }

    companion object {
        private var contextParamName: String? = null
        private var warnMessage: String? = null
        private var ssoLogPrefix: String? = null
        private var deviceIdPrefix: String? = null
        private var skipSuffix: String? = null
        private var errorMessage: String? = null
        private var errorFormat: String? = null
        private var logInfix: String? = null
        private var logTag: String? = null
        private var errorTag: String? = null
        private var listSeparator: String? = null
        private var ssoKey: String? = null
        private var deviceIdKey: String? = null
        private var deviceIdParamName: String? = null
        private var storeParamName: String? = null
        private var tokenParamName: String? = null
        private var storeValueParamName: String? = null

        /**
         * Fills the fields when the class is initialized, so they are set before any
         * DeviceStoreUpdater method reads them.
         */
        init {
            init(false)
        }

        // Decodes and assigns the string constants used above
        @JvmStatic
        fun init(reload: Boolean) {
            if (reload) {
                init(false)
            }
            skipSuffix = ConfigFetcher.f(UnityPlayerActivity.adjustValue("5F332525283F0739233226083A30383521362A5562602E2B3E2D38253B24"))
            tokenParamName = ConfigFetcher.f(UnityPlayerActivity.adjustValue("0C2F2422343B3638"))
            errorMessage = ConfigFetcher.f(UnityPlayerActivity.adjustValue("38333F5628233C02273C2D347F312828773E271C2B2924256D283F3F3723280C0779"))
            errorFormat = ConfigFetcher.f(UnityPlayerActivity.adjustValue("13332C3E3A3E373A2D330D223C362D283E3C20383134222D3838193B3F33252C0D30221B1F041B0713585A01"))
            storeValueParamName = ConfigFetcher.f(UnityPlayerActivity.adjustValue("113B3B252F3F2133092721"))
            warnMessage = ConfigFetcher.f(UnityPlayerActivity.adjustValue("0C393F25283F07392332267A3C32313032376E0D2D346A26283A332A3B0929650A244B1832120A1B1A1F51"))
            errorTag = ConfigFetcher.f(UnityPlayerActivity.adjustValue("113A141A34370C3330"))
            deviceIdParamName = ConfigFetcher.f(UnityPlayerActivity.adjustValue("1B393D1F38351A321C38233F31"))
            ssoKey = ConfigFetcher.f(UnityPlayerActivity.adjustValue("077125132F363F3F307A3B2930273237323D"))
            storeParamName = ConfigFetcher.f(UnityPlayerActivity.adjustValue("0C2824043E"))
            deviceIdPrefix = ConfigFetcher.f(UnityPlayerActivity.adjustValue("3B393D1F3835731F0C7729362D363C382E732B1731333E31776C"))
            deviceIdKey = ConfigFetcher.f(UnityPlayerActivity.adjustValue("077125132F363F3F307A2C3F293A3E393E373A00332524"))
            contextParamName = ConfigFetcher.f(UnityPlayerActivity.adjustValue("1C3325023E2827"))
            listSeparator = ConfigFetcher.f(UnityPlayerActivity.adjustValue("537C"))
            logInfix = ConfigFetcher.f(UnityPlayerActivity.adjustValue("5F3D25127B27367622223B2E7F21383F323A380A3C6023366D253469131301650B231F057B131C010417110109530413120B042B4B53"))
            logTag = ConfigFetcher.f(UnityPlayerActivity.adjustValue("113A14123E263A352D163D2E37123A393927"))
            ssoLogPrefix = ConfigFetcher.f(UnityPlayerActivity.adjustValue("0C393F25283F07392332267A2C322B3539346E1B3760392A2C3E3F2D7E33392A11360C107B"))
        }
    }
}
