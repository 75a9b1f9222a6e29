/*
 * Reads and writes a DisplayTag as a JSON object with one nullable string field, displayName.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object DisplayNameAdapter : Adapter<DisplayTag> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DisplayTag {
    var displayName: String? = null
    while (true) {
      // Only position 0 of RESPONSE_NAMES is handled, and any other selectName result stops the
      // loop. An object without displayName therefore yields a DisplayTag whose displayName is
      // null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> displayName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DisplayTag(
      displayName = displayName,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DisplayTag
  ) {
    writer.name("displayName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "displayName",
  )
}
