/*
 * Reads and writes RemovePlayerBlockSuccess as a JSON object with one nullable string,
 * "unblockedId". Nothing is asserted: a missing or null field simply gives a null unblockedId.
 */
package app.graphql.adapters

import app.graphql.RemovePlayerBlockSuccess
import g5.Adapter
import g5.CustomScalarAdapters
import g5.NullableStringAdapter
import k5.JsonReader
import k5.JsonWriter

object UnblockedIdAdapter : Adapter<RemovePlayerBlockSuccess> {
  private val FIELD_NAMES = listOf("unblockedId")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RemovePlayerBlockSuccess {
    var unblockedId: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // NullableStringAdapter is used so that a JSON null value is accepted and stored as null.
        0 -> unblockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return RemovePlayerBlockSuccess(unblockedId)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockSuccess) {
    writer.name("unblockedId")
    // The key is always written, with JSON null when unblockedId is null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.unblockedId)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RemovePlayerBlockSuccess) {
    write(writer, customScalarAdapters, value)
  }
}
