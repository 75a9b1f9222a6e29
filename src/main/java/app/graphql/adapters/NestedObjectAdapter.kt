package app.graphql.adapters

import app.graphql.NestedObject
import app.graphql.NestedObjectData
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

/**
 * Wraps a single nullable object field. Reading and writing both get the key from
 * UnityPlayerActivity.adjustValue.
 */
object NestedObjectAdapter: Adapter<NestedObjectData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NestedObjectData {
        var nestedObject: NestedObject? = null
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Passing true to obj buffers the nested object, so NestedObjectFieldsAdapter can
                // rewind inside it. nullable turns a JSON null into null, and an absent key also
                // leaves nestedObject null.
                0 -> nestedObject = Adapters.nullable(Adapters.obj(NestedObjectFieldsAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NestedObjectData(
            nestedObject = nestedObject,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NestedObjectData) {
        writer.name(UnityPlayerActivity.adjustValue("1E19030E1A260608171D23090A23040910220F1708"))
        // Uses the same adapter chain as fromJson, so a written value reads back the same way.
        Adapters.nullable(Adapters.obj(NestedObjectFieldsAdapter, true)).toJson(writer, customScalarAdapters, value.nestedObject)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        UnityPlayerActivity.adjustValue("1E19030E1A260608171D23090A23040910220F1708"),
    )
}
