/*
 * Converts ProgressSaveSlotData to and from JSON. fromJson loops over selectName until it returns
 * anything but 0, keeping the last saveSlot read. toJson writes the field name and then the value
 * with the same adapter chain.
 */
package app.graphql.adapters

import app.graphql.NgpProgressSaveSlot
import app.graphql.ProgressSaveSlotData
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

/**
 * Maps ngpProgress_saveSlot onto ProgressSaveSlotData.saveSlot through
 * TypenameUnionAdapter.
 */
object SaveSlotAdapter : Adapter<ProgressSaveSlotData> {
  private val FIELD_NAMES = listOf("ngpProgress_saveSlot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSaveSlotData {
    var saveSlot: NgpProgressSaveSlot? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // The nullable cast passes null through and throws ClassCastException for a non-null
        // result that is not an NgpProgressSaveSlot.
        0 -> saveSlot = Adapters.b(Adapters.c(TypenameUnionAdapter, true)).fromJson(reader, customScalarAdapters) as NgpProgressSaveSlot?
        else -> break
      }
    }

    return ProgressSaveSlotData(
        saveSlot = saveSlot
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSaveSlotData) {
    writer.name("ngpProgress_saveSlot")
    Adapters.b(Adapters.c(TypenameUnionAdapter, true)).toJson(writer, customScalarAdapters, value.saveSlot)
  }
}
