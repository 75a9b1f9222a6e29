package telemetry

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * The same tracking info with the id of the game that a click leads to; unchanged without one.
 */
fun TrackingInfo.withTargetRedirect(targetGameId: String?): TrackingInfo {
    if (targetGameId == null) return this
    val json = JSONObject(toJSONObject().toString()).put("targetGameId", targetGameId)
    return object : TrackingInfo {
        override fun toJSONObject(): JSONObject = json
    }
}
