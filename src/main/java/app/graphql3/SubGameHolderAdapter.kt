package app.graphql3

import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/** Reads and writes a game's sub-game information: its sub-game, which may be null. */
object SubGameHolderAdapter : g5.Adapter<ValueHolder> {
    private val RESPONSE_NAMES: List<String> = listOf("subGame")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueHolder {
        var subGame: SubGame? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            subGame = UniversalLinkAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return ValueHolder(value = subGame)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueHolder) {
        writer.name("subGame")
        UniversalLinkAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.value)
    }
}
