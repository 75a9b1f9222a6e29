/*
 * Builds the tracking JSON for a push message from its raw payload string, filling three id keys;
 * the object is filled once in init and is returned as is by toJSONObject and toString.
 */
package app.push

import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import org.json.JSONObject

class PushTrackingInfo(payload: String?) : TrackingInfo {
    @JvmField
    val json = JSONObject()


    fun copyTrackingField(fromJson: JSONObject, fieldName: String, toJson: JSONObject){
        try {
            // optString turns a non-string value into text; a failure here is logged and skips
            // only this field.
            if (fromJson.has(fieldName)) {
                toJson.putOpt(fieldName, fromJson.optString(fieldName))
            }
        } catch (e: java.lang.Exception) {
            Log.info("pushTrackingInfo", "can't parse $fieldName")
        }
    }
    override fun toJSONObject(): JSONObject {
        return json
    }

    override fun toString(): String {
        return json.toString()
    }

    init {
        try {
            // A null payload leaves json empty, and an unparsable one is logged below and leaves
            // it empty too.
            if (payload != null) {
                var nflxJson = JSONObject(payload)
                if (nflxJson.has("localTrackingGuid")){
                    val payloadMessageGuid = nflxJson.optString("localTrackingGuid")
                    json.putOpt("trackingUuid", payloadMessageGuid)
                    json.putOpt("messageUuid", payloadMessageGuid)
                    json.putOpt("messageGuid", payloadMessageGuid)
                }
                // If the inner trackingInfo string parses, the copies come from it and overwrite
                // the guid keys set above; if it does not parse, they come from the top-level
                // payload.
                if (nflxJson.has("trackingInfo")){
                    val trackingInfoValue = nflxJson.optString("trackingInfo")
                    try {
                        nflxJson = JSONObject(trackingInfoValue)
                    } catch (e : Exception) {
                        Log.info("pushTrackingInfo", "can't parse push trackingInfo ")
                    }
                }
                copyTrackingField(nflxJson, "trackingUuid", json)
                copyTrackingField(nflxJson, "messageUuid", json)
                copyTrackingField(nflxJson, "messageGuid", json)
            }
        } catch (e : Exception){
            Log.info("pushTrackingInfo", "can't parse push payload")
        }

    }
}
