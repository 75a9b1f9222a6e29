/*
 * Wraps a single optional string under the "value" key. Both directions go through
 * NullableStringAdapter.
 */
package app.graphql.adapters

import app.graphql.Message2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ValueWrapperAdapter : Adapter<Message2> {
  private val responseKeys = listOf(
    "value"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Message2 {
    var value: String? = null
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        // A JSON null and a missing key both give a null value. No exception is thrown in either
        // case.
        0 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Message2(
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Message2) {
    writer.name("value")
    // The key is always emitted, with a JSON null when value.value is null.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
