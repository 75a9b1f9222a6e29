/*
 * Builds a SectionData from a JSON object in two passes. A loop over five listed keys fills id,
 * position, title, subtitle and items, and then the reader is rewound so ResponseDataAdapter and
 * SubGameHolderAdapter each read the whole object again for meta and layout. toJson mirrors this,
 * writing the five keyed values and then letting those two adapters add their fields to the same
 * object.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object GameSummaryAdapter : Adapter<SectionData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionData {
    var id: String? = null
    var position: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var items: List<DisplayTag?>? = null
    var meta: ResponseData
    var layout: ValueHolder
    while (true) {
      // The index follows FIELD_NAMES order, so the key "__typename" fills id, "gameId" fills
      // position, "unifiedEntityId" fills title and "title" fills subtitle; reordering that list
      // changes which property each key lands in.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> position = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> subtitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> items = Adapters.b(Adapters.a(Adapters.b(Adapters.d(DisplayNameAdapter, false, 1, null)))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // A missing "__typename" fails here with IllegalStateException; a missing "gameId" or
    // "unifiedEntityId" fails later as a NullPointerException at the !! below, after meta and
    // layout have been read.
    check(id != null) {
      "__typename was not found"
    }
    // meta and layout are always read, each after reader.rewind(), and are never null.
    reader.rewind()
    meta = ResponseDataAdapter.fromJson(reader, customScalarAdapters)
    reader.rewind()
    layout = SubGameHolderAdapter.fromJson(reader, customScalarAdapters)
    return SectionData(
      id = id!!,
      position = position!!,
      title = title!!,
      subtitle = subtitle,
      items = items,
      meta = meta,
      layout = layout,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SectionData,
  ) {
    // Keys are written with the same key-to-property pairing that fromJson expects from
    // FIELD_NAMES.
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("gameId")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("unifiedEntityId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("title")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("tags")
    Adapters.b(Adapters.a(Adapters.b(Adapters.d(DisplayNameAdapter, false, 1, null)))).toJson(writer, customScalarAdapters,
        value.items)
    ResponseDataAdapter.toJson(writer, customScalarAdapters, value.meta)
    SubGameHolderAdapter.toJson(writer, customScalarAdapters, value.layout)
  }

  /**
   * Each position here is the index that selectName returns and that fromJson switches on.
   */
  private val FIELD_NAMES: List<String> = listOf(
    "__typename",
    "gameId",
    "unifiedEntityId",
    "title",
    "tags"
  )
}
