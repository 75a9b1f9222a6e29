/*
 * Reads and writes an invitation error made of one optional string. The JSON key comes from
 * UnityPlayerActivity.adjustValue, and its value is stored in the description property.
 */
package app.graphql.adapters

import app.graphql.OnNGPFriendshipSendInvitationError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object TokenValueAdapter : Adapter<OnNGPFriendshipSendInvitationError> {
  /**
   * The key is produced through adjustValue. toJson passes the same argument, so both directions
   * use the same key.
   */
  private val responseKeys = listOf(
    UnityPlayerActivity.adjustValue("0A151E021C0817111B011E")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNGPFriendshipSendInvitationError {
    var message: String? = null
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        // NullableStringAdapter accepts a JSON null. A missing key also leaves description null.
        0 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return OnNGPFriendshipSendInvitationError(
      description = message
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNGPFriendshipSendInvitationError) {
    // The key is always written, with a JSON null when description is null.
    writer.name(UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
