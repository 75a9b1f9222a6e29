/*
 * Converts FriendshipNotFoundError to and from JSON through one field named by adjustValue. That
 * field is read into description and written back with Adapters.i.
 */
package app.graphql.adapters

import app.graphql.FriendshipNotFoundError
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.unity3d.player.UnityPlayerActivity

object ReferenceStringAdapter : Adapter<FriendshipNotFoundError> {
  /**
   * toJson calls adjustValue with the same argument, so both directions share this name.
   */
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FriendshipNotFoundError {
    var description: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> description = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // description is passed without !!, so it stays null when the field never appears instead of
    // throwing.
    return FriendshipNotFoundError(
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FriendshipNotFoundError) {
    writer.name(UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"))
    Adapters.i.toJson(writer, customScalarAdapters, value.description)
  }
}
