/*
 * Converts PreferredLanguageInvalidError to and from a JSON object with a single nullable
 * description. Reading returns on the first selectName result other than 0, so a missing or null
 * description gives an error object with a null description and never throws here. Writing always
 * emits the description key, using JSON null when the description is unset.
 */
package app.graphql.adapters

import app.graphql.PreferredLanguageInvalidError
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ShortDescriptionAdapter : Adapter<PreferredLanguageInvalidError> {
    private val FIELD_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreferredLanguageInvalidError {
        var description: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // A repeated description key leaves the last value read.
                0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> return PreferredLanguageInvalidError(description = description)
            }
        }
    }

    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageInvalidError) {
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreferredLanguageInvalidError) =
        writeTo(writer, customScalarAdapters, value)
}
