/*
 * Converts an NgpProgressSlotConflictError to and from a JSON object with one optional
 * currentSnapshot field. TypenameWithRefAdapter parses and writes the contents of that field.
 */
package app.graphql.adapters

import app.graphql.CurrentSnapshot2
import app.graphql.NgpProgressSlotConflictError
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object SnapshotAdapter : Adapter<NgpProgressSlotConflictError> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "currentSnapshot"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpProgressSlotConflictError {
    var currentSnapshot: CurrentSnapshot2? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any selectName result other than 0 ends the loop. If currentSnapshot never appears it
        // stays null, and the error is still built without a snapshot.
        0 -> currentSnapshot =
            Adapters.nullable(Adapters.obj(TypenameWithRefAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return NgpProgressSlotConflictError(
      currentSnapshot = currentSnapshot
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NgpProgressSlotConflictError) {
    writer.name("currentSnapshot")
    Adapters.nullable(Adapters.obj(TypenameWithRefAdapter, true)).toJson(writer,
        customScalarAdapters, value.currentSnapshot)
  }
}
