package app.graphql.adapters

import app.graphql.NgpAccessGrant
import app.graphql.NgpDataWrapper
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.graphql.runtime.Adapter
import app.graphql.runtime.Adapters
import app.graphql.runtime.CustomScalarAdapters

/**
 * Maps the ngpProgress_slot field onto NgpDataWrapper.input through GamePlatformAdapter.
 */
object ProgressSlotFieldAdapter : Adapter<NgpDataWrapper> {
  private val FIELD_NAMES = listOf("ngpProgress_slot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpDataWrapper {
    var input: NgpAccessGrant? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> input = Adapters.b(Adapters.c(GamePlatformAdapter, true)).fromJson(reader, customScalarAdapters) as NgpAccessGrant?
        else -> break
      }
    }

    // input has no !! check, so a response without ngpProgress_slot gives a wrapper whose input is
    // null.
    return NgpDataWrapper(
        input = input
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpDataWrapper) {
    // This name must match FIELD_NAMES so fromJson can read the output back.
    writer.name("ngpProgress_slot")
    Adapters.b(Adapters.c(GamePlatformAdapter, true)).toJson(writer, customScalarAdapters, value.input)
  }
}
