/*
 * Subclass of b_2 whose a logs the received string under the tag nf_read_deviceid_mutex and
 * returns true for any input, and whose b returns the fixed string deviceidmutex.
 */
package devicestore

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.b_2
import store.BaseStoreImpl

class DeviceIdMutexStore(
    baseStoreImpl: BaseStoreImpl,
    callback: NgpStoreApi.a_2
) : b_2(baseStoreImpl, callback) {
    override fun a(data: String): Any {
        Log.a("nf_read_deviceid_mutex", "DeviceID mutex response was $data")
        return true
    }

    override fun b(): String {
        return "deviceidmutex"
    }
}
