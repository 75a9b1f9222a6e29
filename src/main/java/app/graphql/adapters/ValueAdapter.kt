/*
 * Maps a JSON object with an optional string value field to NgpStringValue and back, using
 * NullableStringAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.NgpStringValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueAdapter : Adapter<NgpStringValue> {
    private val RESPONSE_NAMES = listOf("value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpStringValue {
        var value: String? = null
        // Any selectName result other than 0 ends the loop; an absent value key leaves value null,
        // and a repeated key keeps the last value read.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NgpStringValue(
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpStringValue) {
        // The key is always written, with JSON null when value is null, so a null value reads back
        // as null.
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
