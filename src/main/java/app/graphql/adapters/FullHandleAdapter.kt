/*
 * Converts a FullHandle with its single optional fullHandle string to and from JSON.
 */
package app.graphql.adapters

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.FullHandle
import k5.JsonReader
import k5.JsonWriter

object FullHandleAdapter : Adapter<FullHandle> {
  private val RESPONSE_NAMES = listOf("fullHandle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullHandle {
    var fullHandle: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // NullableStringAdapter accepts a JSON null here, and a missing key also leaves fullHandle
        // null, so both cases produce FullHandle(fullHandle = null) without throwing.
        0 -> fullHandle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return FullHandle(
      fullHandle = fullHandle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FullHandle
  ) {
    writer.name("fullHandle")
    // The key is written every time, with an explicit null when the value is absent.
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullHandle)
  }
}
