/*
 * Reads and writes an OptionalFlag as a JSON object with two optional fields: a StringScalar
 * handled by StringScalarAdapter and a boolean named enabled. The first field's key comes from
 * UnityPlayerActivity.adjustValue and is matched as index 0 in fromJson. Neither field is
 * required, so fromJson asserts nothing. writeFields writes both keys even when their values are
 * null.
 */
package app.graphql.adapters

import app.adapter.StringScalarAdapter
import app.artwork2.StringScalar
import app.graphql.OptionalFlag
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ToggleStateAdapter : Adapter<OptionalFlag> {
    private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("001100041D11060617"), "enabled")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OptionalFlag {
        var value: StringScalar? = null
        var enabled: Boolean? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The cast to StringScalar? succeeds for null and throws ClassCastException for a
                // result of any other type.
                0 -> value = Adapters.nullable(StringScalarAdapter).fromJson(reader, customScalarAdapters) as StringScalar?
                1 -> enabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An object with neither key gives OptionalFlag(value = null, enabled = null).
        return OptionalFlag(
                value = value,
                enabled = enabled
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OptionalFlag
    ) {
        writer.name(UnityPlayerActivity.adjustValue("001100041D11060617"))
        // The same nullable StringScalarAdapter wrapper as in fromJson is used, so a null value is
        // passed to the adapter rather than skipped.
        Adapters.nullable(StringScalarAdapter).toJson(writer, customScalarAdapters, value.value)
        writer.name(UnityPlayerActivity.adjustValue("0B1E0C03020403"))
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.enabled)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OptionalFlag
    ) = writeFields(writer, customScalarAdapters, value)
}
