/*
 * Maps FriendshipRejectInvitationSuccess to and from a JSON object with one nullable senderId
 * string. fromJson returns as soon as selectName gives any index but 0, with senderId left null
 * when the field is absent or null. toJson always writes the senderId field, as null when the
 * value has none.
 */
package app.graphql.adapters

import app.graphql.FriendshipRejectInvitationSuccess
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SenderIdAdapter : Adapter<FriendshipRejectInvitationSuccess> {
    private val fieldNames: List<String> = listOf("senderId")
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipRejectInvitationSuccess {
        var senderId: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> senderId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return FriendshipRejectInvitationSuccess(senderId = senderId)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipRejectInvitationSuccess) {
        writer.name("senderId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.senderId)
    }
}
