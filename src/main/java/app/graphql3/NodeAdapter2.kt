package app.graphql3

import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/** Reads an entity connection's edge: its cursor and its node, the entity, which may be null. */
object NodeAdapter2 : g5.Adapter<Edge4> {
    private val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge4 {
        var cursor: String? = null
        var node: NamedValue? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> cursor = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> node = EntityEdgeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Edge4(cursor = cursor!!, node = node)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Edge4) {
        writer.name("cursor")
        StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
        writer.name("node")
        EntityEdgeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
}
