/*
 * Converts LeaderboardEntry2 to and from a JSON object with a required name and an optional
 * currentPlayerEntry object whose contents LeaderboardEntryAdapter handles. fromJson fills both
 * fields as selectName matches them and returns once it gives any other index. toJson writes name
 * first and then currentPlayerEntry, including when it is null.
 */
package app.graphql.adapters

import app.graphql.CurrentPlayerEntry2
import app.graphql.LeaderboardEntry2
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PlayerEntryAdapter : Adapter<LeaderboardEntry2> {
    private val fieldNames: List<String> = listOf("name", "currentPlayerEntry")
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardEntry2 {
        var name: String? = null
        var currentEntry: CurrentPlayerEntry2? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Only name is asserted with !! when the result is built. A missing name therefore
                // throws NullPointerException, while a missing currentPlayerEntry leaves
                // currentEntry null.
                1 -> currentEntry = Adapters.nullable(Adapters.obj(LeaderboardEntryAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> return LeaderboardEntry2(name!!, currentEntry = currentEntry)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardEntry2) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("currentPlayerEntry")
        Adapters.nullable(Adapters.obj(LeaderboardEntryAdapter, true)).toJson(writer, customScalarAdapters, value.currentEntry)
    }
}
