/*
 * Connects the callback-based SSO blob read to a coroutine by resuming the waiting continuation
 * with the blob, which may be null.
 */
package com.netflix.mediaclient.service.user

import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import deviceid.SsoTokenCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class SsoStoreCallback(
    private val continuation: Continuation<NgpStoreApi.NgpSsoStoreBlob?>
) : SsoTokenCallback {

    /**
     * A continuation may resume only once, so a second onBlobRead on the same instance throws
     * IllegalStateException.
     */
    override fun onBlobRead(blob: NgpStoreApi.NgpSsoStoreBlob?) {
        continuation.resume(blob)
    }
}
