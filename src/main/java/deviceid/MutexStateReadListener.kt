/*
 * Adapts a stored mutex boolean read to a plain lambda.
 */
package deviceid

import com.netflix.nfgsdk.internal.storage.NgpStoreApi

class MutexStateReadListener(private val callback: (lastMutexHeld: Boolean) -> Unit) : NgpStoreApi.StoreReadCallback<Boolean?> {
    override fun isResponseValid(isMutexHeld: Boolean?): Boolean {
        // Only a stored true counts as valid.
        return isMutexHeld == true
    }

    override fun onNgpStoreReadDone(isMutexHeld: Boolean?) {
        // The lambda gets the opposite of the stored value: null or false pass true, and only true
        // passes false.
        callback(isMutexHeld == null || isMutexHeld == false)
    }
}
