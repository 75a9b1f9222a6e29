/*
 * Maps OnNgpLeaderboard to and from JSON, with a required name and an optional topEntries object
 * handled by TypedPayloadAdapter.
 */
package app.graphql.adapters

import app.graphql.OnNgpLeaderboard
import app.graphql.TypedEntries
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object NamedEntriesAdapter2 : Adapter<OnNgpLeaderboard> {

    /**
     * Index 0 fills name and index 1 fills topEntries in fromJson, so the order of this list
     * matters.
     */
    private val FIELD_NAMES = listOf("name", "topEntries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnNgpLeaderboard {
        var name: String? = null
        var topEntries: TypedEntries? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> topEntries = Adapters.nullable(Adapters.obj(TypedPayloadAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }


        // Only name is forced with !!. A missing name throws NullPointerException, while a missing
        // topEntries is left null.
        return OnNgpLeaderboard(
            name = name!!,
            topEntries = topEntries,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnNgpLeaderboard) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        // The topEntries name is written even when the value is null, and the value goes through
        // the same nullable wrapper used when reading.
        writer.name("topEntries")
        Adapters.nullable(Adapters.obj(TypedPayloadAdapter, true)).toJson(writer, customScalarAdapters, value.topEntries)
    }
}
