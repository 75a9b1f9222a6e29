/*
 * Receives the device id blob handed back by a store read, possibly null.
 */
package deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface DeviceIdCallback {
    fun onBlobRead(store: NgpStoreApi.NgpDeviceIdStoreBlob?)
}
