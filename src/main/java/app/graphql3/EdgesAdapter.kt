package app.graphql3

import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

/** Reads an achievement's definition: its typename, then, from the same object, the definition's fields. */
object EdgesAdapter : g5.Adapter<KeyedValue> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyedValue {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        checkNotNull(typename) { "__typename was not found" }
        reader.rewind()
        return KeyedValue(key = typename, value = AchievementAdapter2.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyedValue) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.key)
        AchievementAdapter2.toJson(writer, customScalarAdapters, value.value)
    }
}
