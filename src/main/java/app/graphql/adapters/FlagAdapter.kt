package app.graphql.adapters

import app.graphql.FlagResult
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads and writes FlagResult. The only field name is the one built in fieldNames, and toJson must
 * write that same name.
 */
object FlagAdapter : Adapter<FlagResult> {
    private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("1D050E020B1214"))
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FlagResult {
        var flag: Boolean? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // This is a nullable boolean, so an absent or null field gives flag = null.
                0 -> flag = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> return FlagResult(flag = flag)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FlagResult) {
        writer.name(UnityPlayerActivity.adjustValue("1D050E020B1214"))
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.flag)
    }
}
