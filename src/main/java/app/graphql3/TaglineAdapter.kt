/*
 * Converts between JSON and TaglineMessage through the single optional string key "tagline".
 * fromJson leaves the tagline null when the key is absent, and toJson writes the key every time,
 * whatever the value.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object TaglineAdapter : Adapter<TaglineMessage> {
  const val SIZE = 8
  private val RESPONSE_NAMES = listOf("tagline")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaglineMessage {
    var tagline: String? = null

    // The loop runs until selectName returns anything but 0, and a repeated tagline key replaces
    // the earlier value.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> tagline = Adapters.i.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    return TaglineMessage(
      tagline = tagline
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TaglineMessage
  ) {
    writer.name("tagline")
    Adapters.i.toJson(writer, customScalarAdapters, value.tagline)
  }
}
