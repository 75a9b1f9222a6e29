/*
 * Turns the listener-based readDeviceIdMutex call into a suspending wait that repeats until the
 * store reports the mutex as acquired. The companion's message strings are decoded when the class
 * loads.
 */
package deviceid

import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

// Polls the store every 200 ms until the device-id mutex read reports true.
internal class DeviceIdPollLambda(private val owner: DrmProvisionAgent) {

    suspend operator fun invoke(): Boolean {
        while (true) {
            // Each pass suspends until the listener fires; if it never fires, the coroutine stays
            // suspended until cancelled.
            val acquired = suspendCancellableCoroutine<Boolean> { cont ->
                owner.storeApi.readDeviceIdMutex(MutexStateReadListener { t -> cont.resume(t) })
            }
            if (acquired) {
                break
            }
            delay(200)
        }
        // Only true is ever returned; cancellation during delay ends the loop with an exception
        // instead.
        return true
    }

    companion object {
        private lateinit var stateErrorMessage: String
        private lateinit var storeNameMessage: String
        private lateinit var callbackNameMessage: String

        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            stateErrorMessage = DeviceIdBlobCallback.xorString("")
            storeNameMessage = DeviceIdBlobCallback.xorString("")
            callbackNameMessage = DeviceIdBlobCallback.xorString("")
        }

        init {
            initStrings(false)
        }
    }
}
