/*
 * Builds a NamedValue2 from a slotClientId string and a currentSnapshot object read by
 * TypenameWrapperAdapter5, and toJson writes both back in that order.
 */
package app.graphql.adapters

import app.graphql.NamedRecord
import app.graphql.NamedValue2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SnapshotAdapter2 : Adapter<NamedValue2> {

    private val FIELD_NAMES = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamedValue2 {
        // name holds slotClientId and value holds currentSnapshot, so the JSON keys differ from
        // the model's property names.
        var name: String? = null
        var value: NamedRecord? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = Adapters.obj(TypenameWrapperAdapter5, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }



        // Both fields are required. Whichever is missing first in argument order, name and then
        // value, throws NullPointerException through !!.
        return NamedValue2(
            name = name!!,
            value = value!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamedValue2) {
        writer.name("slotClientId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("currentSnapshot")
        Adapters.obj(TypenameWrapperAdapter5, true).toJson(writer, customScalarAdapters, value.value)
    }
}
