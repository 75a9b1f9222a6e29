/*
 * Maps a JSON object with one optional string field to FriendshipAcceptInvitationSuccess.senderId
 * and back.
 */
package app.graphql.adapters

import app.graphql.FriendshipAcceptInvitationSuccess
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object ValueOnlyAdapter: Adapter<FriendshipAcceptInvitationSuccess> {
    /**
     * The field's key comes from an adjustValue call identical to the one in toJson, so reading
     * and writing use one name. An absent key or JSON null leaves senderId null, and the loop ends
     * on any selectName result other than 0.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipAcceptInvitationSuccess {
        var text: String? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return FriendshipAcceptInvitationSuccess(
            senderId = text,
        )
    }

    /**
     * Only the name and value are written. The caller owns the surrounding object's begin and end.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipAcceptInvitationSuccess) {
        writer.name(UnityPlayerActivity.adjustValue("1D1503050B132E01"))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        UnityPlayerActivity.adjustValue("1D1503050B132E01"),
    )
}
