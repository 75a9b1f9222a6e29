/*
 * Reads and writes a VerticalArtwork as a JSON object whose optional "key" and "url" strings map
 * one to one onto its properties.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object KeyUrlAdapter2 : Adapter<VerticalArtwork> {
  private val KEYS: List<String> = listOf(
    "key",
    "url",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VerticalArtwork {
    var key: String? = null
    var url: String? = null
    while (true) {
      // A missing or null field leaves its property null, so an empty object yields
      // VerticalArtwork(key = null, url = null).
      when (reader.selectName(KEYS)) {
        0 -> key = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return VerticalArtwork(
      key = key,
      url = url
    )
  }

  /**
   * Both names are written even when a value is null, and the object itself is neither opened nor
   * closed here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: VerticalArtwork) {
    writer.name("key")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name("url")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
