/*
 * Reads a required __typename and, only when a type condition holds, a leaderboard entry through
 * PlayerStatAdapter, producing CurrentPlayerEntry2.
 */
package app.graphql.adapters

import app.graphql.CurrentPlayerEntry2
import app.graphql3.PlayerStatAdapter
import app.graphql3.SlotPayload
import g5.Adapter
import g5.Adapters
import g5.BooleanExpressions
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object LeaderboardEntryAdapter : Adapter<CurrentPlayerEntry2> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerEntry2 {
        var typename: kotlin.String? = null
        var leaderboardEntry: SlotPayload? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing __typename throws IllegalStateException here, before any entry is read.
        checkNotNull(typename) { "__typename was not found" }

        reader.rewind()
        // The type list containing "NGPLeaderboard_Entry", the operation variables and the read
        // typename all go to BooleanExpressions.a. When that returns false, the entry stays null
        // and PlayerStatAdapter never touches the reader.
        leaderboardEntry = if (BooleanExpressions.a(BooleanExpressions.c("NGPLeaderboard_Entry"), customScalarAdapters.variables(), typename)) PlayerStatAdapter.fromJson(reader, customScalarAdapters)
        else null

        return CurrentPlayerEntry2(typename, leaderboardEntry)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerEntry2) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
        // A null entry writes only __typename, which mirrors the null branch in fromJson.
        if (value.leaderboardEntry != null) {
            PlayerStatAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry!!)
        }


    }
}
