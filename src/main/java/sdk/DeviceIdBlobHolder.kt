package sdk

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/** The device id blob that the store gave last. */
object DeviceIdBlobHolder {
    @JvmField
    var blob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
}
