/*
 * Maps the invitation-success object OnNgpFriendshipSendInvitationSuccess, which has one optional
 * receiverId string, to and from JSON.
 */
package app.graphql.adapters

import app.graphql.OnNgpFriendshipSendInvitationSuccess
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ReceiverIdAdapter: Adapter<OnNgpFriendshipSendInvitationSuccess> {
      private val RESPONSE_NAMES: List<String> = listOf("receiverId")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpFriendshipSendInvitationSuccess {
        var receiverId: String? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // receiverId uses the nullable string adapter. A JSON null or a missing key both leave
            // it null, and the object is still built.
            0 -> receiverId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // No field is required, so this adapter never throws for missing data. An empty object
        // gives a result with receiverId null.
        return OnNgpFriendshipSendInvitationSuccess(
          receiverId = receiverId
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpFriendshipSendInvitationSuccess) {
        writer.name("receiverId")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.receiverId)
      }
}
