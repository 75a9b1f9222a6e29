package com.netflix.nfgsdk.internal.storage

import agents.AgentHolder
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.netflix.nfgsdk.internal.PlatformClientContext

/**
 * The SDK's store of the device id, the SSO token, the profiles' feature flags and the last sign-out.
 * Each blob is kept as JSON in the app's preferences. A read hands the stored value to the callback
 * when the callback accepts it, else null.
 */
class NgpStoreApi private constructor(private val prefs: SharedPreferences) {

    open class StoreBlob {
        @JvmField var creationTimeInMs: Long = 0L
        @JvmField var writer: String? = null
    }

    class NgpDeviceIdStoreBlob : StoreBlob() {
        @JvmField var deviceIdToken: String? = null
    }

    class NgpSsoStoreBlob : StoreBlob() {
        @JvmField var ssoToken: String? = null
    }

    class ProfileFeatureFlags {
        @JvmField var profileGuid: String? = null
        @JvmField var autoHandleToolTipShown: Boolean = false
    }

    class FeatureFlagsBlob : StoreBlob() {
        @JvmField var flags: MutableList<ProfileFeatureFlags>? = null
    }

    class LogoutStoreBlob : StoreBlob() {
        @JvmField var sharedSignOutTime: Long = 0L
    }

    interface StoreReadCallback<T> {
        fun isResponseValid(response: T): Boolean

        fun onNgpStoreReadDone(response: T)
    }

    fun writeDeviceIdStore(blob: NgpDeviceIdStoreBlob) = write(DEVICE_ID, blob)

    fun readDeviceIdStore(callback: StoreReadCallback<NgpDeviceIdStoreBlob?>) = read(DEVICE_ID, NgpDeviceIdStoreBlob::class.java, callback)

    fun writeSsoStore(blob: NgpSsoStoreBlob) = write(SSO, blob)

    fun readSsoStore(callback: StoreReadCallback<NgpSsoStoreBlob?>) = read(SSO, NgpSsoStoreBlob::class.java, callback)

    fun writeFeatureFlagsStore(blob: FeatureFlagsBlob) = write(FEATURE_FLAGS, blob)

    fun readFeatureFlagsStore(callback: StoreReadCallback<FeatureFlagsBlob?>) = read(FEATURE_FLAGS, FeatureFlagsBlob::class.java, callback)

    fun writeLogoutStore(blob: LogoutStoreBlob) = write(LOGOUT, blob)

    fun readLogoutStore(callback: StoreReadCallback<LogoutStoreBlob?>) = read(LOGOUT, LogoutStoreBlob::class.java, callback)

    fun readDeviceIdMutex(callback: StoreReadCallback<Boolean?>) = read(DEVICE_ID_MUTEX, Boolean::class.javaObjectType, callback)

    private fun write(key: String, value: Any) {
        prefs.edit().putString(key, gson.toJson(value)).apply()
    }

    private fun <T> read(key: String, type: Class<T>, callback: StoreReadCallback<T?>) {
        val stored: T? = prefs.getString(key, null)?.let { gson.fromJson(it, type) }
        callback.onNgpStoreReadDone(if (stored != null && callback.isResponseValid(stored)) stored else null)
    }

    companion object {
        private const val DEVICE_ID = "deviceId"
        private const val SSO = "sso"
        private const val FEATURE_FLAGS = "featureFlags"
        private const val LOGOUT = "logout"
        private const val DEVICE_ID_MUTEX = "deviceIdMutex"
        private val gson = Gson()

        @JvmStatic
        fun createNgpStoreApi(context: PlatformClientContext, agentHolder: AgentHolder): NgpStoreApi =
            NgpStoreApi(context.getAndroidContext().getSharedPreferences("ngp_store", Context.MODE_PRIVATE))
    }
}
