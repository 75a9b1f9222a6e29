/*
 * Converts StringValue2 to and from a one-field JSON object. Its field name comes from
 * UnityPlayerActivity.adjustValue, called with the same argument on both sides.
 */
package app.graphql.adapters

import app.graphql.StringValue2
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object OptionalValueAdapter : Adapter<StringValue2> {

    private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("181101140B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue2 {
        var text: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // There is no !! here, so an absent field leaves text null and StringValue2 is built with
        // a null value.
        return StringValue2(
            value = text,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringValue2) {
        // The value is written through NullableStringAdapter, matching how fromJson reads it.
        writer.name(UnityPlayerActivity.adjustValue("181101140B"))
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
