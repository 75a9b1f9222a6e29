/*
 * Converts BlockData to and from JSON through a single status field, which is kept as a raw string
 * in JSON and mapped to BlockStatus in code.
 */
package app.graphql3

import app.artwork2.BlockStatus
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object BlockDataAdapter : Adapter<BlockData> {
  private val RESPONSE_NAMES: List<String> = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BlockData {
    var status: BlockStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The value is read as a non-null string and turned into a status by
        // BlockStatus.fromRawValue; any other index from selectName ends the loop.
        0 -> status = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters,
            "customScalarAdapters").let {
          BlockStatus.fromRawValue(it)
        }
        else -> break
      }
    }
    // status!! throws NullPointerException when the object has no status field.
    return BlockData(
      status = status!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockData
  ) {
    writer.name("status")
    // Writes rawValue, the same string form that fromJson passes to fromRawValue.
    writer.value(value.status.rawValue)
  }
}
