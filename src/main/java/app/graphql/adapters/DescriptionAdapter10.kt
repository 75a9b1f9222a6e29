/*
 * Maps a Description to and from a JSON object whose only field is the string description, read
 * and written with Adapters.NullableStringAdapter. Reading stops on the first selectName result
 * other than 0. Writing emits the description key even when the value is null.
 */
package app.graphql.adapters

import app.graphql.Description
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object DescriptionAdapter10 : Adapter<Description> {
    private val FIELD_NAMES = listOf("description")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Description {
        var description: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so an object without the key gives Description(description =
        // null).
        return Description(
                description = description
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Description
    ) {
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Description
    ) = writeFields(writer, customScalarAdapters, value)
}
