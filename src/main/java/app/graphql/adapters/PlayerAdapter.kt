/*
 * Reads and writes FriendshipRecommendation: a required recommendation reason plus a required
 * player object. The reason arrives as a string. NonNullStringReader.readNonNullString reads it
 * and RecommendationReason.safeValueOf turns it into a RecommendationReason. GameFragmentsAdapter
 * parses the player inside a buffered obj wrapper.
 */
package app.graphql.adapters

import app.artwork2.RecommendationReason
import app.graphql.FriendshipRecommendation
import app.graphql.PlayerData
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object PlayerAdapter: Adapter<FriendshipRecommendation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendation {
        var category: RecommendationReason? = null
        var player: PlayerData? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> category = RecommendationReason.safeValueOf(NonNullStringReader.readNonNullString(reader, UnityPlayerActivity.adjustValue("1C150C050B13"), customScalarAdapters, UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")))
                1 -> player = Adapters.obj(GameFragmentsAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both !! operators throw NullPointerException when the matching key was absent, so a
        // response missing either field fails here instead of producing a partial object.
        return FriendshipRecommendation(
            recommendationReason = category!!,
            player = player!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRecommendation) {
        writer.name(UnityPlayerActivity.adjustValue("1C150E0E030C020B160F04040E0033020401011E"))
        // The reason is written back as its rawValue string, the reverse of the safeValueOf
        // conversion used when reading.
        writer.value(value.recommendationReason.rawValue)
        writer.name(UnityPlayerActivity.adjustValue("1E1C0C180B13"))
        Adapters.obj(GameFragmentsAdapter, true).toJson(writer, customScalarAdapters, value.player)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        UnityPlayerActivity.adjustValue("1C150E0E030C020B160F04040E0033020401011E"),
        "player",
    )
}
