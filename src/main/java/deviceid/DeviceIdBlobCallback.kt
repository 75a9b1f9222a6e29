package deviceid

import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.unity3d.player.UnityPlayerActivity
import devicestore.SessionCache
import sdk.DeviceIdBlobHolder
import kotlin.coroutines.Continuation

/**
 * [DeviceIdCallback] implementation for retrieving the NGP "blob", which is an instance of
 * [NgpStoreApi.NgpDeviceIdStoreBlob].
 *
 * @param startTimeMillis Start timestamp in millis, used to log the elapsed time.
 * @param registrar The [DrmProvisionAgent] whose log prefix and context are used.
 * @param continuation [Continuation] resumed with the device id token, or with null when there is none.
 */
class DeviceIdBlobCallback(
    private val startTimeMillis: Long,
    private val registrar: DrmProvisionAgent,
    private val continuation: Continuation<String?>,
) : DeviceIdCallback {

    /**
     * Callback for when a blob is read. Stores the blob, extracts the device Id from it and resumes
     * the calling co-routine.
     *
     * @param blob The resulting blob.
     */
    override fun onBlobRead(blob: NgpStoreApi.NgpDeviceIdStoreBlob?) {
        val elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis
        Log.debug(logTag, registrar.logPrefix + (blobLogLabel + elapsedTimeMillis + blobLogSeparator + blob))
        DeviceIdBlobHolder.blob = blob
        val token = blob?.deviceIdToken
        if (token != null) {
            Log.debug(logTag, registrar.logPrefix + (blobTokenPrefix + token))
            continuation.resumeWith(Result.success(token))
        } else {
            Log.info(logTag, registrar.logPrefix + noTokenLogMessage)
            SessionCache.message = packagePrefix + registrar.appContext.packageName + packageSuffix
            continuation.resumeWith(Result.success(null as String?))
        }
    }

    companion object {
        private lateinit var blobTokenPrefix: String
        private lateinit var packageSuffix: String
        private lateinit var packagePrefix: String
        private lateinit var blobLogSeparator: String
        private lateinit var blobLogLabel: String
        private lateinit var noTokenLogMessage: String
        private lateinit var logTag: String

        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            blobTokenPrefix = xorString(UnityPlayerActivity.adjustValue(""))
            packageSuffix = xorString(UnityPlayerActivity.adjustValue(""))
            packagePrefix = xorString(UnityPlayerActivity.adjustValue(""))
            blobLogSeparator = xorString(UnityPlayerActivity.adjustValue(""))
            blobLogLabel = xorString(UnityPlayerActivity.adjustValue(""))
            noTokenLogMessage = xorString(UnityPlayerActivity.adjustValue(""))
            logTag = xorString(UnityPlayerActivity.adjustValue(""))
        }

        init {
            initStrings(false)
        }

        @JvmStatic
        fun decode(input: String): String = xorString(input)

        // Decodes a string by XOR-ing each char with a generated key stream.
        fun xorString(input: String): String {
            if (xorKey == null) {
                xorKey = CharArray(Short.MAX_VALUE.toInt())
                var i = 3
                var index = 0
                while (index < Short.MAX_VALUE) {
                    i = (i + (i xor index) + 44) % 63
                    xorKey!![index] = i.toChar()
                    ++index
                }
            }
            val cs = CharArray(input.length)
            val input2 = input.toCharArray()
            for (index1 in 0 until input.length) {
                cs[index1] = cs[index1] + (input2[index1].code xor xorKey!![index1].code)
            }
            return String(cs)
        }

        /** Lazy initialized char array used for XOR string encryption/decryption. */
        @JvmField
        var xorKey: CharArray? = null
    }
}
