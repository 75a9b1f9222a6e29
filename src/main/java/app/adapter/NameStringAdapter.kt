/*
 * Carries the NameString scalar as a plain JSON string in both directions, using its rawValue.
 */
package app.adapter

import app.artwork2.NameString
import app.graphql.adapters.NonNullStringReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameStringAdapter : Adapter<NameString> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NameString {
    // NonNullStringReader supplies the text and NameString.fromRawValue builds the value, so how
    // odd input is handled rests with fromRawValue.
    val rawValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return NameString.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NameString) {
    // Serializing emits only the raw string, with no wrapping object.
    writer.value(value.rawValue)
  }
}
