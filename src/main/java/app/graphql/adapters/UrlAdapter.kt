/*
 * Converts an Artwork to and from a JSON object holding one nullable "url" string. A missing or
 * null url yields Artwork(null) without an exception.
 */
package app.graphql.adapters

import app.graphql.Artwork
import g5.Adapter
import g5.CustomScalarAdapters
import g5.NullableStringAdapter
import k5.JsonReader
import k5.JsonWriter

object UrlAdapter : Adapter<Artwork> {
  private val FIELD_NAMES = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Artwork {
    var url: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // If "url" is met more than once, the last value read is the one kept.
        0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Artwork(url)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Artwork) {
    writer.name("url")
    // The "url" key is always emitted, as JSON null when the url is absent.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Artwork) {
    write(writer, customScalarAdapters, value)
  }
}
