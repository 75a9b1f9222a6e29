/*
 * Converts between RemoveFriendSuccess and an object with one optional playerId string.
 */
package app.graphql.adapters

import app.graphql.RemoveFriendSuccess
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object PlayerIdDataAdapter : Adapter<RemoveFriendSuccess> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveFriendSuccess {
    var _playerId: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // playerId is read as a nullable string, so an absent field leaves the result holding null
        // instead of throwing.
        0 -> _playerId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return RemoveFriendSuccess(_playerId)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveFriendSuccess
  ) {
    // The field name is always written, followed by the possibly null id.
    writer.name("playerId")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.playerId)
  }

  private val RESPONSE_NAMES: List<String> = listOf("playerId")
}
