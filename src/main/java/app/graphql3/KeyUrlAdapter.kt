/*
 * Converts between JSON and KeyUrlPair, which has two optional string fields, key and url.
 * fromJson accepts them in either order and returns null for absent ones, and toJson writes key
 * first, then url.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object KeyUrlAdapter : Adapter<KeyUrlPair> {
  const val SIZE = 8
  /**
   * Index 0 fills key and index 1 fills url in fromJson, so swapping these entries swaps the
   * fields that are read.
   */
  private val RESPONSE_NAMES = listOf("key", "url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyUrlPair
      {
    var key: String? = null
    var url: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = Adapters.i.fromJson(reader, customScalarAdapters)
        1 -> url = Adapters.i.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // No field is required, so an object with neither key yields a KeyUrlPair with both fields
    // null rather than failing.
    return KeyUrlPair(
      key = key,
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: KeyUrlPair
  ) {
    writer.name("key")
    Adapters.i.toJson(writer, customScalarAdapters, value.key)
    writer.name("url")
    Adapters.i.toJson(writer, customScalarAdapters, value.url)
  }
}
