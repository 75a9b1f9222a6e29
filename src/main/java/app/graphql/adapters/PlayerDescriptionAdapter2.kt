/*
 * Reads and writes NgpPlayerNotFoundError2, whose JSON object carries a typename, a player id and
 * an optional localized description parsed by ValueAdapter2. Fields are matched by position in
 * FIELD_NAMES, so the branches 0, 1 and 2 depend on that list's order. The typename is an ordinary
 * field read in the same pass, with no rewind. Both strings are required, and the description may
 * be null or absent.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescription2
import app.graphql.NgpPlayerNotFoundError2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PlayerDescriptionAdapter2 : Adapter<NgpPlayerNotFoundError2> {
    private val FIELD_NAMES: List<String> = listOf("__typename", "playerId", "localizedDescription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerNotFoundError2 {
        var __typename: String? = null
        var playerId: String? = null
        var localizedDescription: LocalizedDescription2? = null
        // Keys may come in any order, and repeats overwrite. For example,
        // {"playerId":"a","__typename":"T"} fills playerId and then __typename. The next unmatched
        // selectName result then builds the object with a null description.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> playerId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> localizedDescription =
                    Adapters.nullable(Adapters.obj(ValueAdapter2, false)).fromJson(
                        reader,
                        customScalarAdapters
                    ) as LocalizedDescription2?

                else -> return NgpPlayerNotFoundError2(
                    __typename = __typename!!,
                    playerId = playerId!!,
                    localizedDescription = localizedDescription
                )
            }
        }
    }

    /**
     * All three keys are written in FIELD_NAMES order, with JSON null for a null description.
     */
    fun writeTo(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerNotFoundError2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("playerId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        writer.name("localizedDescription")
        Adapters.nullable(Adapters.obj(ValueAdapter2, false)).toJson(
            writer,
            customScalarAdapters,
            value.localizedDescription
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpPlayerNotFoundError2) =
        writeTo(writer, customScalarAdapters, value)
}
