/*
 * Converts the CodeString scalar to and from a bare JSON string by way of its rawValue.
 */
package app.adapter

import app.artwork2.CodeString
import app.graphql.adapters.NonNullStringReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object CodeStringAdapter : Adapter<CodeString> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CodeString {
    // The string is read with NonNullStringReader and handed to CodeString.fromRawValue; how an
    // unexpected string is treated rests with fromRawValue.
    val rawValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return CodeString.fromRawValue(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CodeString,
  ) {
    // Writing emits rawValue as a plain JSON string, not as an object.
    writer.value(`value`.rawValue)
  }
}
