/*
 * Adapts a device id store read to a DeviceIdCallback by judging the blob and then forwarding it.
 */
package deviceid

import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class DeviceIdReadListener(private val callback: DeviceIdCallback) : NgpStoreApi.StoreReadCallback<NgpStoreApi.NgpDeviceIdStoreBlob?> {
    /**
     * Valid only when the blob exists and its token is neither null nor empty.
     */
    override fun isResponseValid(deviceIdResponseStore: NgpStoreApi.NgpDeviceIdStoreBlob?): Boolean {
        return !StringUtils.isNullOrEmpty(deviceIdResponseStore?.deviceIdToken)
    }

    /**
     * Forwards the blob unchanged, null included.
     */
    override fun onNgpStoreReadDone(deviceIdResponseStore: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        callback.onBlobRead(deviceIdResponseStore)
    }
}
