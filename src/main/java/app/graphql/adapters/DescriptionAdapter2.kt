/*
 * Maps a JSON object with an optional description string to VendPlayerAuthorizationCodeError and
 * back. fromJson reads until selectName returns something other than 0, and toJson writes the
 * description key followed by its value, which may be null.
 */
package app.graphql.adapters

import app.graphql.VendPlayerAuthorizationCodeError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter2 : Adapter<VendPlayerAuthorizationCodeError> {
    private val RESPONSE_NAMES = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendPlayerAuthorizationCodeError {
        var description: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // NullableStringAdapter accepts JSON null, so description stays null whether the
                // key is missing or null; a repeated key overwrites the earlier value.
                0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return VendPlayerAuthorizationCodeError(
            description = description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VendPlayerAuthorizationCodeError) {
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
