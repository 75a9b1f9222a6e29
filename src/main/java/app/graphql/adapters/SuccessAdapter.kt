/*
 * Maps SuccessInfo to and from a JSON object with a single nullable boolean success field;
 * FlagAdapter produces the same type, and here the field name is written as a literal. fromJson
 * returns once selectName reports anything but 0, so an absent field yields success set to null.
 * toJson writes the field unconditionally.
 */
package app.graphql.adapters

import app.graphql.SuccessInfo
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SuccessAdapter : Adapter<SuccessInfo> {
    private val fieldNames: List<String> = listOf("success")
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessInfo {
        var success: Boolean? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> success = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return SuccessInfo(success = success)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessInfo) {
        writer.name("success")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
