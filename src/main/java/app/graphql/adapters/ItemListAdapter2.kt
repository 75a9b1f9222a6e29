/*
 * Converts SubmitStatValuesData to and from JSON as one field holding a list. Each item is read or
 * written by TypenameWrapperAdapter3 as an NgpStatSubmitStatValuesAsInt.
 */
package app.graphql.adapters

import app.graphql.NgpStatSubmitStatValuesAsInt
import app.graphql.SubmitStatValuesData
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ItemListAdapter2 : Adapter<SubmitStatValuesData> {

    /**
     * The field name comes from UnityPlayerActivity.adjustValue, and toJson calls it with the same
     * argument, so changing one call without the other makes reading and writing use different
     * names.
     */
    private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("00171D321A00133A011B1200081A32130406381101140B1226163B00041E"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubmitStatValuesData {
        var entries: List<NgpStatSubmitStatValuesAsInt>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> entries = Adapters.list(Adapters.obj(TypenameWrapperAdapter3, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the field never appears, entries!! throws NullPointerException, so the list field is
        // required.
        return SubmitStatValuesData(
            ngpStat_submitStatValuesAsInts = entries!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubmitStatValuesData) {
        writer.name(UnityPlayerActivity.adjustValue("00171D321A00133A011B1200081A32130406381101140B1226163B00041E"))
        Adapters.list(Adapters.obj(TypenameWrapperAdapter3, true)).toJson(writer, customScalarAdapters, value.ngpStat_submitStatValuesAsInts)
    }
}
