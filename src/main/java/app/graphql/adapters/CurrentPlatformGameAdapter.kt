/*
 * Reads and writes the ValueHolder wrapper, delegating its one nested object to
 * GamingResponseAdapter. The nullable wrapper maps a JSON null to a null value. Parsing loops
 * while selectName returns 0, so the last occurrence of a repeated key wins, and a missing key
 * leaves value null instead of failing.
 */
package app.graphql.adapters

import app.graphql.GroupedState
import app.graphql.ValueHolder
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

/**
 * Adapter for ValueHolder, mapping the single ngpCurrentPlatformGame field to a nullable value
 * through GamingResponseAdapter.
 */
object CurrentPlatformGameAdapter : Adapter<ValueHolder> {
    private val FIELD_NAMES: List<String> = listOf("ngpCurrentPlatformGame")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder {
        var value: GroupedState? = null
        // Any selectName result other than 0 ends the loop, so reading stops at the first
        // unmatched name.
        while (reader.selectName(FIELD_NAMES) == 0) {
            value =
                Adapters.nullable(Adapters.obj(GamingResponseAdapter, false)).fromJson(
                    reader,
                    customScalarAdapters
                ) as GroupedState?
        }
        return ValueHolder(value = value)
    }

    /**
     * The key is always written, as JSON null when value.value is null, so reading it back gives a
     * null value again.
     */
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder) {
        writer.name("ngpCurrentPlatformGame")
        Adapters.nullable(Adapters.obj(GamingResponseAdapter, false)).toJson(
            writer,
            customScalarAdapters,
            value.value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder) =
        writeTo(writer, customScalarAdapters, value)
}
