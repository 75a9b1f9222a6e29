/*
 * Converts a LocalizedDescriptionValue to and from a JSON object with one optional string field,
 * value. fromJson stops once selectName returns anything other than 0, and toJson always writes
 * the key.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescriptionValue
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ValueAdapter6 : Adapter<LocalizedDescriptionValue> {

  private val RESPONSE_FIELDS = listOf(
    "value",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedDescriptionValue {
    var value: kotlin.String? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // NullableStringAdapter accepts a JSON null, and a missing key also leaves value null, so
        // both cases give the same object.
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return LocalizedDescriptionValue(
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedDescriptionValue) {
    writer.name("value")
    // A null value is written as "value": null instead of being omitted.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
