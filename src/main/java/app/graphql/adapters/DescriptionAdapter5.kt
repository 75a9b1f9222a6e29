/*
 * Converts NgpDescriptionWrapper to and from a JSON object with a single nullable description
 * field. fromJson keeps reading names until selectName gives something other than 0, so the
 * wrapper is built with description still null when the field never appears. toJson always writes
 * the field, emitting null when the value has none.
 */
package app.graphql.adapters

import app.graphql.NgpDescriptionWrapper
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object DescriptionAdapter5 : Adapter<NgpDescriptionWrapper> {
    private val fieldNames: List<String> = listOf("description")
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpDescriptionWrapper {
        var description: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return NgpDescriptionWrapper(description = description)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpDescriptionWrapper) {
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
