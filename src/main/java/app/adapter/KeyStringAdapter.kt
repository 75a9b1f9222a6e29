/*
 * Maps the ImageInfo scalar to and from a bare JSON string through its rawValue.
 */
package app.adapter

import app.artwork2.ImageInfo
import app.graphql.adapters.NonNullStringReader
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object KeyStringAdapter : Adapter<ImageInfo> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageInfo {
    // A non-null string is required here; ImageInfo.fromRawValue then decides how that text
    // becomes an ImageInfo.
    val rawValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
    return ImageInfo.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageInfo) {
    // Only rawValue is written, as a JSON string.
    writer.value(value.rawValue)
  }
}
