/*
 * Reads MoreEntries3 in two passes: it takes the single field named in RESPONSE_NAMES as the type
 * name, rewinds, and then lets ConnectionAdapter3 read the leaderboard entries from the same
 * object with no type check. The field name and the error text come from
 * UnityPlayerActivity.adjustValue. toJson writes that name and the type string, then the
 * connection's fields, into the object the caller opened.
 */
package app.graphql.adapters

import app.graphql.MoreEntries3
import app.graphql3.ConnectionAdapter3
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object TypedValueAdapter : Adapter<MoreEntries3> {
    /**
     * Only one name is listed, so selectName returns 0 for it and any other result ends the read
     * loop.
     */
    private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoreEntries3 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Decoding stops with IllegalStateException when that field never appeared, before
        // ConnectionAdapter3 is called.
        if (typename == null) {
            throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005"))
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        return MoreEntries3(
            typename = typename,
            leaderboardEntries = ConnectionAdapter3.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoreEntries3) {
        // The key uses the same adjustValue argument as RESPONSE_NAMES, so the names written and
        // read are the same.
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)

        ConnectionAdapter3.toJson(writer, customScalarAdapters, value.leaderboardEntries)
    }
}
