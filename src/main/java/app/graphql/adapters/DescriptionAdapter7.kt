/*
 * Maps a RemoveFriendError to and from a JSON object whose only field is a nullable description
 * string.
 */
package app.graphql.adapters

import app.graphql.RemoveFriendError
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object DescriptionAdapter7 : Adapter<RemoveFriendError> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "description"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveFriendError {
    var description: kotlin.String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no null check here, so an absent or null description yields a RemoveFriendError
    // with a null description. toJson then writes an explicit null for it.
    return RemoveFriendError(
      description = description
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: RemoveFriendError) {
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
