package com.netflix.games.discovery.models

import app.tracking.VideoTrackingInfo
import com.netflix.cl.model.TrackingInfo
import org.json.JSONObject

/**
 * Where a game was shown in the menu: the game, the request, its rank in the section and the
 * section's row. It is logged, and handed between screens, as a video's tracking info.
 */
data class GameTrackingInfo(
    val position: Int,
    val entityId: String?,
    val requestId: String,
    val directPageIndex: Int,
    val sectionIndex: Int,
    val trackId: Int?,
    val artworkKey: String?,
) : TrackingInfo {
    override fun toJSONObject(): JSONObject =
        VideoTrackingInfo(position, entityId.orEmpty(), requestId, directPageIndex, sectionIndex, trackId, artworkKey).toJSONObject()

    override fun toString(): String = toJSONObject().toString()

    companion object {
        /** Reads back the text that [toString] wrote. */
        fun fromString(json: String): GameTrackingInfo = JSONObject(json).let {
            GameTrackingInfo(
                it.getInt("videoId"), it.getString("unifiedEntityId"), it.getString("requestId"), it.getInt("rank"),
                it.getInt("row"), if (it.has("trackId")) it.getInt("trackId") else null, it.optString("imageKey").ifEmpty { null },
            )
        }

        fun fromJsonObject(json: String): GameTrackingInfo = fromString(json)
    }
}
