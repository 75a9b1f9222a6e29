/*
 * Converts between a JSON object and ErrorDescription2, which carries one optional description
 * string. fromJson picks out only the field listed in RESPONSE_NAMES, and toJson writes that same
 * single field back under the literal key.
 */
package app.graphql.adapters

import app.graphql.ErrorDescription2
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionAdapter: Adapter<ErrorDescription2> {
    /**
     * Reads while selectName returns 0 and stops on any other result. If the key never appears, or
     * holds JSON null, description stays null instead of failing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorDescription2 {
        var description: String? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return ErrorDescription2(
            description = description,
        )
    }

    /**
     * Writes only the name and value, never beginObject or endObject, so the caller must open and
     * close the surrounding object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorDescription2) {
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "description",
    )
}
