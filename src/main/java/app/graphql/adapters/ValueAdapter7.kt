/*
 * Maps LocalizedDescription to and from a JSON object with one nullable string field, value.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescription
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ValueAdapter7 : Adapter<LocalizedDescription> {

    private val FIELD_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescription {
        var value: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The field is read with NullableStringAdapter and not forced with !!, so a
                // missing field leaves value null rather than throwing.
                0 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        return LocalizedDescription(
            value = value,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescription) {
        // The value name is always written, and NullableStringAdapter handles a null value.
        writer.name("value")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
