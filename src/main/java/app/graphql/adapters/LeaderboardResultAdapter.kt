/*
 * Decodes a polymorphic leaderboard object into PreviousOccurrence in two passes. First it finds
 * __typename, then it rewinds and, if that type is NGPLeaderboard, reads the same object again
 * through PlayerEntriesAdapter. toJson mirrors this by writing __typename and, when the fragment
 * is present, its fields into the same object.
 */
package app.graphql.adapters

import app.graphql.OnNgpLeaderboardData
import app.graphql.PreviousOccurrence
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object LeaderboardResultAdapter : Adapter<PreviousOccurrence> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrence {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is required because the fragment choice below depends on it, so a missing
        // value stops decoding with IllegalStateException.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        var onNGPLeaderboard: OnNgpLeaderboardData? = null

        // Read the same object again for the fragment that matches the typename
        reader.rewind()
        // For example, typename "NGPLeaderboard" fills onNGPLeaderboard, while any other typename
        // leaves it null and still returns that typename.
        if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
            onNGPLeaderboard = PlayerEntriesAdapter.fromJson(reader, customScalarAdapters)
        }

        return PreviousOccurrence(
            __typename = typename,
            onNGPLeaderboard = onNGPLeaderboard
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrence) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No beginObject is called here, so PlayerEntriesAdapter's fields go beside __typename in
        // the object the caller opened.
        if (value.onNGPLeaderboard != null) {
            PlayerEntriesAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
        }
    }
}
