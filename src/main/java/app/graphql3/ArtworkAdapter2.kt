/*
 * Converts between JSON and ItemWrapper through the single key "artwork": fromJson decodes it with
 * an adapter built around UrlAdapter2 and wraps the result as item, and toJson writes the same key
 * from value.item.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ArtworkAdapter2 : Adapter<ItemWrapper> {
  const val SIZE = 8
  private val RESPONSE_NAMES = listOf("artwork")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ItemWrapper {
    var artwork: Artwork3? = null

    // The loop stops at the first selectName result other than 0. A repeated "artwork" key
    // overwrites the earlier value, and a missing one leaves item null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> artwork = Adapters.b(Adapters.d(UrlAdapter2)).fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    return ItemWrapper(
      item = artwork
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemWrapper
  ) {
    writer.name("artwork")
    Adapters.b(Adapters.d(UrlAdapter2)).toJson(writer, customScalarAdapters, value.item)
  }
}
