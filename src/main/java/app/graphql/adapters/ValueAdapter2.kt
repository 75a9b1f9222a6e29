/*
 * Converts LocalizedDescription2, which holds one optional value string, to and from JSON.
 */
package app.graphql.adapters

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.LocalizedDescription2
import k5.JsonReader
import k5.JsonWriter

object ValueAdapter2 : Adapter<LocalizedDescription2> {
  private val RESPONSE_NAMES = listOf("value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalizedDescription2 {
    var `value`: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null or a missing value key both leave value null, and nothing throws.
        0 -> `value` = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedDescription2(
      value = value
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LocalizedDescription2
  ) {
    writer.name("value")
    // Here value is the LocalizedDescription2 parameter, so value.value is its string, written as
    // an explicit null when absent.
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
