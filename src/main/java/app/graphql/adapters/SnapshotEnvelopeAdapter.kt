/*
 * Converts an object holding slotClientId and currentSnapshot into NamedPayload and back.
 * slotClientId is stored as title, and the nested snapshot object, read by IdAdapter2, is stored
 * as value.
 */
package app.graphql.adapters

import app.graphql.CurrentSnapshotId
import app.graphql.NamedPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object SnapshotEnvelopeAdapter : Adapter<NamedPayload> {
  private val fieldNames: List<String> = listOf("slotClientId", "currentSnapshot")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NamedPayload {
    var slotClientId: String? = null
    var currentSnapshot: CurrentSnapshotId? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unbuffered obj() wraps IdAdapter2 in the nested object's begin and end, so that object
        // is read in a single pass.
        1 -> currentSnapshot = IdAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, and a missing one throws a NullPointerException from !!.
    return NamedPayload(
      title = slotClientId!!,
      value = currentSnapshot!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamedPayload,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NamedPayload,
  ) {
    // write puts title back under slotClientId and value under currentSnapshot, mirroring the
    // mapping that fromJson uses.
    writer.name("slotClientId")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("currentSnapshot")
    IdAdapter2.obj().toJson(writer, customScalarAdapters,
        value.value)
  }
}
