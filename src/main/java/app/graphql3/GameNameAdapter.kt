/*
 * Maps a Developer to and from a JSON object holding one nullable "name" string. A missing or null
 * name gives a Developer whose name is null, and toJson always writes the key, as JSON null when
 * name is null.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object GameNameAdapter : Adapter<Developer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Developer {
    var name: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Developer(
      name = name,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Developer,
  ) {
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "name"
  )
}
