/*
 * Reads an AppItem's artwork type and title, both optional, and writes them back as "type" then
 * "title".
 */
package app.graphql.adapters

import app.adapter.ValueWrapperAdapter
import app.artwork2.ArtworkType
import app.graphql.AppItem
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object TypeTitleAdapter : Adapter<AppItem> {

    private val RESPONSE_NAMES = listOf("type", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppItem {
        var type: ArtworkType? = null
        var title: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The type value goes through an adapter composed from ValueWrapperAdapter, the
                // same one toJson uses.
                0 -> type = Adapters.b(ValueWrapperAdapter).fromJson(reader, customScalarAdapters)
                1 -> title = Adapters.i.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }


        // Either field left unset stays null, so an object with neither field yields AppItem(null,
        // null).
        return AppItem(type, title)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AppItem) {
        writer.name("type")
        Adapters.b(ValueWrapperAdapter).toJson(writer, customScalarAdapters, value.type)
        writer.name("title")
        Adapters.i.toJson(writer, customScalarAdapters, value.title)
    }
}
