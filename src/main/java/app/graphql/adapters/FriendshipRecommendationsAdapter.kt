/*
 * Converts FriendshipRecommendations to and from a JSON object holding an id string and a list of
 * player objects decoded by PlayerAdapter. The id's key comes from UnityPlayerActivity.adjustValue
 * at run time, so FIELD_NAMES is built when the object is initialized. The order of FIELD_NAMES
 * fixes the indices that fromJson matches. writeFields emits the id first and then the list, both
 * under names produced by adjustValue.
 */
package app.graphql.adapters

import app.graphql.FriendshipRecommendation
import app.graphql.FriendshipRecommendations
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object FriendshipRecommendationsAdapter : Adapter<FriendshipRecommendations> {
    /**
     * Index 0 feeds ownerId and index 1 feeds recommendations, so reordering this list would swap
     * which adapter reads which value.
     */
    private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("0714"), "friendshipRecommendations")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRecommendations {
        var ownerId: String? = null
        var recommendations: List<FriendshipRecommendation>? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> ownerId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> recommendations = Adapters.list(Adapters.obj(PlayerAdapter)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: a missing id or list leaves its variable null, and the !!
        // throws NullPointerException.
        return FriendshipRecommendations(
                id = ownerId!!,
                friendshipRecommendations = recommendations!!
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FriendshipRecommendations
    ) {
        writer.name(UnityPlayerActivity.adjustValue("0714"))
        // The id is written with the non-null StringAdapter, matching the required read in
        // fromJson.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name(UnityPlayerActivity.adjustValue("080204040005140D1B1E220802010C0A001C0A111908010F14"))
        Adapters.list(Adapters.obj(PlayerAdapter)).toJson(writer, customScalarAdapters, value.friendshipRecommendations)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FriendshipRecommendations
    ) = writeFields(writer, customScalarAdapters, value)
}
