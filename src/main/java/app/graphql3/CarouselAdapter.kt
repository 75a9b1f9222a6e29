package app.graphql3

import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/** Reads a box shot treatment: its unified entity and its contextual artwork, each of which may be null. */
object CarouselAdapter : g5.Adapter<EntityPair> {
    private val RESPONSE_NAMES: List<String> = listOf("unifiedEntity", "contextualArtwork")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EntityPair {
        var unifiedEntity: UnifiedEntity3? = null
        var contextualArtwork: ValueHolder2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> unifiedEntity = TypedEntryAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> contextualArtwork = ContainerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return EntityPair(first = unifiedEntity, second = contextualArtwork)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EntityPair) {
        writer.name("unifiedEntity")
        TypedEntryAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.first)
        writer.name("contextualArtwork")
        ContainerAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.second)
    }
}
