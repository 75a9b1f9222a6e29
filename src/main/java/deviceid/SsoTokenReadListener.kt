/*
 * Adapts an SSO token store read to an SsoTokenCallback, logging the request name, the elapsed
 * time and the blob before forwarding it. The companion holds the log strings and fills them when
 * it initialises.
 */
package deviceid

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class SsoTokenReadListener(private val startTimeMillis: Long, private val requestName: String, private val callback: SsoTokenCallback) : NgpStoreApi.StoreReadCallback<NgpStoreApi.NgpSsoStoreBlob?> {
    override fun isResponseValid(ssoStoreBlob: NgpStoreApi.NgpSsoStoreBlob?): Boolean {
        // Valid only when the blob exists and its token is neither null nor empty.
        return !StringUtils.isNullOrEmpty(ssoStoreBlob?.ssoToken)
    }

    override fun onNgpStoreReadDone(ssoStoreBlob: NgpStoreApi.NgpSsoStoreBlob?) {
        // Elapsed time is wall-clock milliseconds since the caller's startTimeMillis. A null blob
        // is allowed, since Kotlin's nullable toString gives "null".
        Log.infoFormat(
            logTag,
            logMessage!!,
            requestName,
            System.currentTimeMillis() - startTimeMillis,
            ssoStoreBlob.toString()
        )
        callback.onBlobRead(ssoStoreBlob)
    }

    companion object {
        private var logMessage: String? = null
        private var logTag: String? = null

        /**
         * Runs when the companion is first used, so both strings are assigned before
         * onNgpStoreReadDone reads them.
         */
        init {
            initLogStrings(false)
        }

        /**
         * Either argument ends with the same two assignments. With true, they simply run once more
         * first.
         */
        fun initLogStrings(z: Boolean) {
            if (z) {
                initLogStrings(false)
            }
            logMessage = DeviceIdBlobCallback.decode("")
            logTag = DeviceIdBlobCallback.decode("")
        }
    }
}
