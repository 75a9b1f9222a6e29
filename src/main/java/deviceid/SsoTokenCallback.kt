package deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

interface SsoTokenCallback {
    fun onBlobRead(store: NgpStoreApi.NgpSsoStoreBlob?)
}
