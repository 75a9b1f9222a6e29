/*
 * Wraps one optional string field in WrappedString and writes it back under the same encoded name.
 */
package app.graphql.adapters

import app.graphql.WrappedString
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object StringFieldAdapter : Adapter<WrappedString> {

    private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("181101140B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WrappedString {
        var value: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Reads through Adapters.i, the same adapter toJson uses for writing, so the two
                // directions agree.
                0 -> value = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // No null check here: a missing field yields WrappedString(null) instead of throwing as
        // SettingAdapter does.
        return WrappedString(value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WrappedString) {
        writer.name(UnityPlayerActivity.adjustValue("181101140B"))
        Adapters.i.toJson(writer, customScalarAdapters, value.value)
    }
}
