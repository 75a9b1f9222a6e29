/*
 * Reads and writes SuccessInfo through one boolean field whose name comes from
 * UnityPlayerActivity.adjustValue rather than from a string literal.
 */
package app.graphql.adapters

import app.graphql.SuccessInfo
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads and writes SuccessInfo. The only field name is the one built in fieldNames, and toJson must
 * write that same name.
 */
object FlagAdapter : Adapter<SuccessInfo> {
    private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("1D050E020B1214"))
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SuccessInfo {
        var flag: Boolean? = null
        while (true) {
            // Each match at index 0 overwrites flag, so if the name repeats, the last value wins.
            // Any other result ends the loop and returns SuccessInfo, with success null when the
            // field was absent or JSON null.
            when (reader.selectName(fieldNames)) {
                0 -> flag = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return SuccessInfo(success = flag)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SuccessInfo) {
        writer.name(UnityPlayerActivity.adjustValue("1D050E020B1214"))
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
}
