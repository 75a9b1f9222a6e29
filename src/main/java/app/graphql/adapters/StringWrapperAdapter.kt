/*
 * Reads and writes a FriendshipInvitationNotFoundError as a JSON object with a single nullable
 * string. The same name from UnityPlayerActivity.adjustValue is used for reading and for writing.
 */
package app.graphql.adapters

import app.graphql.FriendshipInvitationNotFoundError
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.unity3d.player.UnityPlayerActivity

object StringWrapperAdapter : Adapter<FriendshipInvitationNotFoundError> {
  private val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("0A151E021C0817111B011E")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FriendshipInvitationNotFoundError {
    var text: kotlin.String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The parsed string is passed as the first constructor argument, and toJson writes it back
    // from value.description. An absent or null field leaves it null.
    return FriendshipInvitationNotFoundError(text)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FriendshipInvitationNotFoundError) {
    writer.name(UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
