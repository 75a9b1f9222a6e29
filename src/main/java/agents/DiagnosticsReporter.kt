/*
 * Builds debug events as JSON objects and passes each to Logger.logEvent, followed by
 * Logger.flush. The JSON keys and fixed values live in lateinit fields that initFields fills when
 * the object is first used. deviceIdBlob, userId and the session id are set from outside and read
 * at report time. Status reports carry device, build, network and carrier details plus the status
 * code, while message reports carry only the type and the text. Any failure while building or
 * logging an event is swallowed.
 */
package agents

import android.content.Context
import android.os.Build
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.DebugEvent
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.util.DeviceUtils
import com.netflix.mediaclient.util.JsonUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import agents.m_2
import org.json.JSONObject

object DiagnosticsReporter {
    private lateinit var blobKey: String
    private lateinit var carrierKey: String
    private lateinit var contextLabel: String
    private lateinit var deviceIdKey: String
    private lateinit var deviceIdValue: String
    private lateinit var fingerprintKey: String
    private lateinit var messageEventValue: String
    private lateinit var messageKey: String
    private lateinit var networkKey: String
    private lateinit var packageKey: String
    private lateinit var sdkKey: String

    private lateinit var sessionKey: String
    private lateinit var statusCodeKey: String
    private lateinit var statusEventValue: String
    private lateinit var statusLabel: String
    private lateinit var typeKey: String
    private lateinit var userIdKey: String

    /**
     * Null leaves the session key out of status reports.
     */
    private var sessionId: String? = null

    var deviceIdBlob: NgpStoreApi.NgpDeviceIdStoreBlob? = null
    var userId: String? = null

    init {
        // Runs when the object is first used, before any report reads the fields, so every
        // lateinit key is set.
        initFields(false)
    }

    fun initFields(force: Boolean) {
        // With force, all 17 fields are assigned twice; either way, all of them end up set.
        if (force) {
            initFields(false);
        }
        typeKey = m_2.d("")
        packageKey = m_2.d("")
        statusEventValue = m_2.d("")
        contextLabel = m_2.d("")
        messageEventValue = m_2.d("")
        deviceIdKey = m_2.d("")
        userIdKey = m_2.d("")
        networkKey = m_2.d("")
        sdkKey = m_2.d("")
        messageKey = m_2.d("")
        statusCodeKey = m_2.d("")
        statusLabel = m_2.d("")
        fingerprintKey = m_2.d("")
        blobKey = m_2.d("")
        deviceIdValue = m_2.d("")
        sessionKey = m_2.d("")
        carrierKey = m_2.d("")
    }

    fun reportStatus(context: Context, status: Status) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put(typeKey, statusEventValue)
            deviceIdBlob?.let {
                // The blob goes in as a serialized JSON string value, not as a nested object.
                jsonObject.put(blobKey, JsonUtils.serializer.toJson(it))
            }
            // The device id key always carries the fixed deviceIdValue, whether or not a blob is
            // present.
            jsonObject.put(deviceIdKey, deviceIdValue)
            sessionId?.let {
                jsonObject.put(sessionKey, it)
            }
            jsonObject.put(packageKey, context.packageName)
            jsonObject.put(fingerprintKey, Build.FINGERPRINT)
            // SDK_INT is stored as a number and the fingerprint as a string.
            jsonObject.put(sdkKey, Build.VERSION.SDK_INT)
            jsonObject.put(networkKey, DeviceUtils.getNetworkId(context))
            jsonObject.put(carrierKey, DeviceUtils.getCarrierId(context))
            jsonObject.put(statusCodeKey, status.getStatusCode().value)
            // A null optional value is left out rather than written as JSON null.
            userId?.let {
                jsonObject.put(userIdKey, it)
            }
            // Each report makes its own flush call right after logging.
            Logger.logEvent(DebugEvent(jsonObject))
            Logger.flush()
        } catch (e: Exception) {
            //ignore
        }
    }

    fun reportMessage(msg: String) {
        // Any exception, including one from Logger, is swallowed, so callers never see a failure.
        try {
            val jsonObject = JSONObject()
            jsonObject.put(typeKey, messageEventValue)
            jsonObject.put(messageKey, msg)
            Logger.logEvent(DebugEvent(jsonObject))
            Logger.flush()
        } catch (e: Exception) {
            //ignore
        }
    }

    /**
     * Affects only reports made after this call, and null removes the session key from them.
     */
    fun setSessionId(str: String?) {
        sessionId = str
    }
}
