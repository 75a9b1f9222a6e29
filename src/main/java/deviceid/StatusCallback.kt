/*
 * Bridges a callback-style DRM operation to a suspended coroutine, resuming the stored
 * continuation with a Status and never with an exception. onDone also compares the CDM session's
 * stored and full ids and weighs the owner's mutex flags and network availability to pick OK or
 * DEVICE_ID_CHANGED.
 */
package deviceid

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.LocalePreferences
import com.netflix.mediaclient.util.NetworkUtils
import drm.DrmCallback
import kotlin.coroutines.Continuation
import platform.activity.StatusConstants

/**
 * [DrmCallback] that resumes the waiting coroutine with the resulting [Status].
 */
class StatusCallback(
    private val startTimeMillis: Long,
    private val continuation: Continuation<Status>,
    private val registrar: DrmProvisionAgent,
) : DrmCallback {

    /**
     * Resumes with OK as soon as the operation starts; a Continuation takes only one resume, so
     * this ends the caller's wait.
     */
    override fun onStart() {
        Log.debug(logTag, logSuffix)
        continuation.resumeWith(Result.success(StatusConstants.OK))
    }

    /**
     * The error is reported under cachedStatusKey, then delivered as a successful Result carrying
     * that Status, so the caller branches on the value instead of catching.
     */
    override fun onError(res: Status) {
        val key = cachedStatusKey
        Log.error(logTag, statusPrefixText + res)
        registrar.reportError(res, key, null)
        continuation.resumeWith(Result.success(res))
    }

    override fun onDone() {
        Log.debugFormat(logTag, elapsedLogFormat, System.currentTimeMillis() - startTimeMillis)
        var status: Status = StatusConstants.OK
        val cont = continuation
        val owner = registrar
        val networkAvailable = NetworkUtils.isAvailable(owner.clientContext.getContext())
        val session = owner.cdmSession
        val storedId = session.storedId
        val fullId = session.fullId
        // 1 when a stored id exists and differs from the full id, else 2
        val idState: Int = if (storedId != fullId && storedId != null) 1 else 2
        Log.debug(logTag, concatPrefix + AcceptInvitationErrorAdapter.describe(idState))
        // Example: storedId "A" and fullId "B" give idState 1, so idChanged is true; a null
        // storedId gives 2 whatever fullId is.
        val idChanged = idState != 2
        if (idChanged || owner.mutexHeld) {
            Log.debug(logTag, flagPrefix + idChanged + separatorText + owner.mutexHeld)
            // This method only sets the flag and never clears it, so a true left by earlier code
            // still counts in the check below.
            owner.lastMutexHeld = true
        }
        // DEVICE_ID_CHANGED is chosen only when the flag is set and no network is available; with
        // a network the result stays OK. The current stored id is saved to preferences before
        // reporting.
        if (owner.lastMutexHeld && !networkAvailable) {
            val context = owner.appContext
            val currentStoredId = owner.cdmSession.storedId
            LocalePreferences.putString(context, prefsKey, currentStoredId)
            status = StatusConstants.DEVICE_ID_CHANGED
            owner.reportError(status, statusKey, null)
        }
        cont.resumeWith(Result.success(status))
    }

    companion object {
        private lateinit var statusParamName: String
        private lateinit var logTag: String
        private lateinit var separatorText: String
        private lateinit var prefsKey: String
        private lateinit var statusKey: String
        private lateinit var statusPrefixText: String
        private lateinit var uninitializedMessage: String
        private lateinit var concatPrefix: String
        private lateinit var flagPrefix: String
        private lateinit var elapsedLogFormat: String
        private lateinit var cachedStatusKey: String
        private lateinit var logSuffix: String

        /**
         * Passing true runs the assignments twice through one recursive call; init calls it at
         * class load so the lateinit fields are set before any callback reads them.
         */
        fun initStrings(reset: Boolean) {
            if (reset) {
                initStrings(false)
            }
            statusParamName = DeviceIdBlobCallback.xorString("")
            logTag = DeviceIdBlobCallback.xorString("")
            separatorText = DeviceIdBlobCallback.xorString("")
            prefsKey = DeviceIdBlobCallback.xorString("")
            statusKey = DeviceIdBlobCallback.xorString("")
            statusPrefixText = DeviceIdBlobCallback.xorString("")
            uninitializedMessage = DeviceIdBlobCallback.xorString("")
            concatPrefix = DeviceIdBlobCallback.xorString("")
            flagPrefix = DeviceIdBlobCallback.xorString("")
            elapsedLogFormat = DeviceIdBlobCallback.xorString("")
            cachedStatusKey = DeviceIdBlobCallback.xorString("")
            logSuffix = DeviceIdBlobCallback.xorString("")
        }

        init {
            initStrings(false)
        }
    }
}
