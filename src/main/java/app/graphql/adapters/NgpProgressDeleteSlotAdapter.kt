/*
 * Converts between a JSON object holding ngpProgress_deleteSlot and DeleteSlotData, with
 * ActionResultAdapter handling the nested NgpAccessCheckResult. fromJson accepts the field being
 * absent or null, and toJson always writes the key, with null when deleteSlot is null.
 */
package app.graphql.adapters

import app.graphql.DeleteSlotData
import app.graphql.NgpAccessCheckResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NgpProgressDeleteSlotAdapter : Adapter<DeleteSlotData> {
    private val RESPONSE_NAMES = listOf("ngpProgress_deleteSlot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteSlotData {
        var deleteSlot: NgpAccessCheckResult? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so ActionResultAdapter can rewind within it,
                // and nullable() maps JSON null to a null deleteSlot.
                0 -> deleteSlot = ActionResultAdapter.obj(true).nullable().fromJson(reader,
                        customScalarAdapters)
                else -> break
            }
        }
        // A missing key leaves deleteSlot null, the same as an explicit null.
        return DeleteSlotData(
            deleteSlot = deleteSlot
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteSlotData) {
        writer.name("ngpProgress_deleteSlot")
        ActionResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.deleteSlot)
    }
}
