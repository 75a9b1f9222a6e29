package app.graphql.adapters

import app.graphql.NamedPayload
import app.graphql.ProgressSlotsData
import g5.Adapter
import g5.CustomScalarAdapters
import g5.list
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the slot-ids query: every save slot with its current snapshot.
 */
object ProgressSlotsAdapter : Adapter<ProgressSlotsData> {
  private val RESPONSE_NAMES = listOf("ngpProgress_slots")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgressSlotsData {
    var slots: List<NamedPayload>? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      slots = SnapshotEnvelopeAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
    }
    return ProgressSlotsData(slots!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProgressSlotsData) {
    writer.name("ngpProgress_slots")
    SnapshotEnvelopeAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpProgress_slots)
  }
}
