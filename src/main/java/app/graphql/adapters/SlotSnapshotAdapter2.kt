/*
 * Converts Slot2 to and from a JSON object holding a required slotClientId string and a required
 * currentSnapshot object handled by TypenameWithFragmentAdapter. Fields are filled as selectName
 * matches them, and both are asserted non-null when the loop ends. toJson writes slotClientId
 * before currentSnapshot.
 */
package app.graphql.adapters

import app.graphql.CurrentSnapshot
import app.graphql.Slot2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SlotSnapshotAdapter2 : Adapter<Slot2> {
    private val fieldNames: List<String> = listOf("slotClientId", "currentSnapshot")
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Slot2 {
        var slotClientId: String? = null
        var currentSnapshot: CurrentSnapshot? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> slotClientId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // This object adapter is not wrapped in Adapters.nullable. A missing
                // currentSnapshot makes the !! in the final branch throw NullPointerException.
                1 -> currentSnapshot = Adapters.obj(TypenameWithFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                else -> return Slot2(
                    slotClientId = slotClientId!!,
                    currentSnapshot = currentSnapshot!!
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Slot2) {
        writer.name("slotClientId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)
        writer.name("currentSnapshot")
        Adapters.obj(TypenameWithFragmentAdapter, true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
}
