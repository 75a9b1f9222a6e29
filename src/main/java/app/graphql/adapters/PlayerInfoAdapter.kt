/*
 * Converts an object holding a type name, a player id and an optional localized description into
 * NgpPlayerNotFoundErrorAlt and back. It reads __typename as an ordinary required field and never
 * rewinds, so a single pass over the keys fills all three values.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescription3
import app.graphql.NgpPlayerNotFoundErrorAlt
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PlayerInfoAdapter : Adapter<NgpPlayerNotFoundErrorAlt> {
  private val fieldNames: List<String> = listOf("__typename", "playerId", "localizedDescription")

  override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerNotFoundErrorAlt
      {
    var typename: String? = null
    var playerId: String? = null
    var localizedDescription: LocalizedDescription3? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> playerId = StringAdapter.fromJson(reader, customScalarAdapters)
        // ValueAdapter3 parses the description as a nested object; nullable() turns a JSON null
        // into null, and the cast narrows the result to LocalizedDescription3?.
        2 -> localizedDescription =
            ValueAdapter3.obj().nullable().fromJson(reader, customScalarAdapters) as
                LocalizedDescription3?
        else -> break
      }
    }
    // __typename and playerId are both required, so a missing one throws a NullPointerException
    // from !!. A missing description stays null.
    return NgpPlayerNotFoundErrorAlt(
      __typename = typename!!,
      playerId = playerId!!,
      localizedDescription = localizedDescription,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpPlayerNotFoundErrorAlt,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpPlayerNotFoundErrorAlt,
  ) {
    // Keys are written in the same order as fieldNames, so reading the output back with fromJson
    // fills the same values.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("playerId")
    StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
    writer.name("localizedDescription")
    ValueAdapter3.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedDescription)
  }
}
