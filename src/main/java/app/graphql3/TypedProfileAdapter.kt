package app.graphql3

import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

/** Reads a single-item section's entity: its typename, then the same object as its UI entity. */
object TypedProfileAdapter : g5.Adapter<Entity> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Entity {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        checkNotNull(typename) { "__typename was not found" }
        reader.rewind()
        return Entity(typeName = typename, pinotUIEntity = EntityTreatmentsAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Entity) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.typeName)
        EntityTreatmentsAdapter.toJson(writer, customScalarAdapters, value.pinotUIEntity)
    }
}
