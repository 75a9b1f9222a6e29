/*
 * Packs a video's tracking fields into a TrackingInfo whose JSON form is built once when the
 * object is created. toJSONObject and toString both read that single prebuilt JSONObject, while
 * equals and hashCode work on the constructor properties, so two instances with equal fields are
 * equal.
 */
package app.tracking

import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

class VideoTrackingInfo(
    val videoId: Int,
    val unifiedEntityId: String,
    val requestId: String,
    val rank: Int,
    val row: Int,
    val trackId: Int?,
    val imageKey: String?
) : TrackingInfo {
    /**
     * Built once at construction; every property is a val, so the JSON always matches the fields,
     * but the same mutable instance is returned by toJSONObject, so a change made to it by a
     * caller also shows in later toString output.
     */
    private val json: JSONObject = JSONObject().apply {
        put("videoId", videoId)
        put("unifiedEntityId", unifiedEntityId)
        put("requestId", requestId)
        put("rank", rank)
        put("row", row)
        // Null imageKey or trackId are left out rather than written as null keys: with trackId =
        // null and imageKey = "a", the object gets imageKey but has no trackId entry.
        imageKey?.let { put("imageKey", it) }
        trackId?.let { put("trackId", it) }
    }

    /**
     * Compares the seven constructor properties and leaves out json, which is derived from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTrackingInfo) return false
        if (this.videoId != other.videoId) return false
        if (this.unifiedEntityId != other.unifiedEntityId) return false
        if (this.requestId != other.requestId) return false
        if (this.rank != other.rank) return false
        if (this.row != other.row) return false
        if (this.trackId != other.trackId) return false
        if (this.imageKey != other.imageKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = videoId
        result = 31 * result + unifiedEntityId.hashCode()
        result = 31 * result + requestId.hashCode()
        result = 31 * result + rank
        result = 31 * result + row
        // A null trackId contributes 0, as does a null imageKey on the next line, matching equals
        // treating two nulls as equal.
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (imageKey?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns the stored instance, not a fresh copy.
     */
    override fun toJSONObject(): JSONObject {
        return json
    }

    /**
     * Prints the compact JSON text, so the output shows only the keys that were actually put.
     */
    override fun toString(): String {
        return json.toString()
    }
}
