/*
 * Reads a TopEntries object by first finding __typename and then rewinding so that
 * ConnectionAdapter3 reads the leaderboard entries from the same object. The entries are read with
 * no type-condition check, whatever the type name is. toJson writes __typename and lets
 * ConnectionAdapter3 add its fields beside it.
 */
package app.graphql.adapters

import app.graphql.TopEntries
import app.graphql3.ConnectionAdapter3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedResultAdapter : Adapter<TopEntries> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopEntries {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails with IllegalStateException before any entries are read.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        return TopEntries(
            __typename = typename,
            leaderboardEntries = ConnectionAdapter3.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopEntries) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // ConnectionAdapter3 writes into the object the caller already opened, matching how
        // fromJson read both parts from one object.
        ConnectionAdapter3.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
}
