/*
 * Converts NgpDataWrapper to and from JSON under the single name ngpProgress_slot. Its optional
 * input is read and written through a GamePlatformAdapter-based adapter.
 */
package app.graphql.adapters

import app.graphql.NgpAccessGrant
import app.graphql.NgpDataWrapper
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object ProgressSlotFieldAdapter : Adapter<NgpDataWrapper> {
  private val FIELD_NAMES = listOf("ngpProgress_slot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpDataWrapper {
    var input: NgpAccessGrant? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The nullable cast accepts a null result, while a non-null result of another type throws
        // ClassCastException.
        0 -> input = Adapters.b(Adapters.c(GamePlatformAdapter, true)).fromJson(reader, customScalarAdapters) as NgpAccessGrant?
        else -> break
      }
    }

    // input stays null when the field was never selected.
    return NgpDataWrapper(
        input = input
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpDataWrapper) {
    writer.name("ngpProgress_slot")
    Adapters.b(Adapters.c(GamePlatformAdapter, true)).toJson(writer, customScalarAdapters, value.input)
  }
}
