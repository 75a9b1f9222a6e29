/*
 * Adapts a feature flags store read to a FeatureFlagsCallback by judging the blob and then
 * forwarding it.
 */
package deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class FeatureFlagsReadListener(private val callback: FeatureFlagsCallback) : NgpStoreApi.StoreReadCallback<NgpStoreApi.FeatureFlagsBlob?> {
    override fun isResponseValid(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?): Boolean {
        // Valid when the blob exists and its flags are non-null. Nothing else about the flags is
        // checked.
        return featureFlagsBlob?.flags != null
    }

    override fun onNgpStoreReadDone(featureFlagsBlob: NgpStoreApi.FeatureFlagsBlob?) {
        callback.onBlobRead(featureFlagsBlob)
    }
}
