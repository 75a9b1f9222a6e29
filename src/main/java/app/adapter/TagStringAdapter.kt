/*
 * Carries the TagString scalar as a plain JSON string in both directions, using its rawValue.
 */
package app.adapter

import app.artwork2.TagString
import app.graphql.adapters.NonNullStringReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TagStringAdapter : Adapter<TagString> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagString {
    // A non-null string is read first, then TagString.fromRawValue turns it into a TagString.
    val rawValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return TagString.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagString) {
    // Writing is limited to rawValue, with no object around it.
    writer.value(value.rawValue)
  }
}
