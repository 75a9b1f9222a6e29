/*
 * Maps LogoutResultData to and from a JSON object with one nullable object field, whose name comes
 * from UnityPlayerActivity.adjustValue and whose contents TypedWrapperAdapter reads and writes.
 * fromJson returns once selectName gives any index but 0, leaving result null when the field is
 * absent.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescription4
import app.graphql.LogoutResultData
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object WrapperAdapter : Adapter<LogoutResultData> {
    private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("021F0E0002081D00162A151E021C0817111B011E"))
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LogoutResultData {
        var result: LocalizedDescription4? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> result = Adapters.nullable(Adapters.obj(TypedWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> return LogoutResultData(result = result)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LogoutResultData) {
        // toJson calls adjustValue with the same argument as fieldNames, so the written name
        // matches the one read. Changing one argument without the other means toJson would write a
        // name that fromJson does not read back.
        writer.name(UnityPlayerActivity.adjustValue("021F0E0002081D00162A151E021C0817111B011E"))
        Adapters.nullable(Adapters.obj(TypedWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.result)
    }
}
