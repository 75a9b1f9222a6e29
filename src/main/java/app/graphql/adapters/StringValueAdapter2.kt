/*
 * Converts LocalizedString to and from a JSON object holding one nullable string value. Its field
 * name comes from adjustValue and is used in both directions. Reading loops while the name matches
 * index 0, keeps the last value seen and returns a null value when the key is absent.
 */
package app.graphql.adapters

import app.graphql.LocalizedString
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object StringValueAdapter2 : Adapter<LocalizedString> {
    private val FIELD_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("181101140B"))
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
        var value: String? = null
        while (reader.selectName(FIELD_NAMES) == 0) {
            value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        return LocalizedString(value = value)
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
        // The same adjustValue argument as in FIELD_NAMES supplies the name, so written objects
        // carry the key that fromJson selects.
        writer.name(UnityPlayerActivity.adjustValue("181101140B"))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) =
        writeTo(writer, customScalarAdapters, value)
}
