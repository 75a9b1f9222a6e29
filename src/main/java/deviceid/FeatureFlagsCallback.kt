/*
 * Receives the feature flags blob handed back by a store read, possibly null.
 */
package deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface FeatureFlagsCallback {
    fun onBlobRead(store: NgpStoreApi.FeatureFlagsBlob?)
}
