/*
 * Decodes and encodes an NgpLeaderboardNode2, whose content depends on its __typename. fromJson
 * first scans for __typename and then rewinds the reader. It reads the whole object again through
 * EntrySummaryAdapter only if i_2.a returns true for the NGPLeaderboard condition, the operation
 * variables and that typename. writeFields writes __typename and then, when a leaderboard is
 * present, the leaderboard output.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboardNode2
import app.graphql.OnNgpLeaderboardData
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

object LeaderboardResultAdapter2 : Adapter<NgpLeaderboardNode2> {
    private val FIELD_NAMES = listOf("__typename")
    const val SIZE_HINT = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardNode2 {
        var hint: String? = null
        var leaderboard: OnNgpLeaderboardData? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // No other key is read in this pass, and the loop ends on the first result that is
                // not 0.
                0 -> hint = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without a typename there is nothing to test against the type condition, so reading fails
        // here with IllegalStateException.
        check(hint != null) {
            "__typename was not found"
        }
        // The fragment is read from the start of the object, only when the typename matches it
        reader.rewind()
        if (i_2.a(
                i_2.c("NGPLeaderboard"),
                customScalarAdapters.variables(),
                hint
            )) {
            leaderboard = EntrySummaryAdapter.fromJson(reader, customScalarAdapters)
        }
        // When the i_2.a test returns false, leaderboard stays null and only the typename is kept.
        return NgpLeaderboardNode2(
                typename = hint,
                leaderboard = leaderboard
        )
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpLeaderboardNode2
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written before this call, so the leaderboard output follows __typename
        // directly in the current object. When leaderboard is null, nothing more is written.
        value.leaderboard?.let { EntrySummaryAdapter.toJson(writer, customScalarAdapters, it) }

    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NgpLeaderboardNode2
    ) = writeFields(writer, customScalarAdapters, value)
}
