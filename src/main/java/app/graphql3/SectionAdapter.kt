package app.graphql3

import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

/** Reads a gallery section's entities: their typename, then, from the same object, the entity connection. */
object SectionAdapter : g5.Adapter<Section> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        checkNotNull(typename) { "__typename was not found" }
        reader.rewind()
        return Section(typename = typename, section = EntityConnectionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Section) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.typename)
        EntityConnectionAdapter.toJson(writer, customScalarAdapters, value.section)
    }
}
