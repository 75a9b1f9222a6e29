/*
 * Reads a required typename field and a connection of leaderboard entries into MoreEntries2, and
 * writes them back in the same order. Once the name loop ends, ConnectionAdapter3 always reads the
 * entries from the same reader.
 */
package app.graphql.adapters

import app.graphql.MoreEntries2
import app.graphql3.ConnectionAdapter3
import app.graphql3.LeaderboardEntries
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object FieldWithTypenameAdapter : Adapter<MoreEntries2> {

    /**
     * The name matched here and the one written in toJson come from the same encoded string, and
     * must stay equal for a written value to read back.
     */
    private val RESPONSE_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoreEntries2 {
        var typename: kotlin.String? = null
        var entries: LeaderboardEntries? = null

        loop@ while (true) {
            when (reader.I(RESPONSE_NAMES)) {
                0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        checkNotNull(typename) { UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }

        reader.j()
        entries = ConnectionAdapter3.fromJson(reader, customScalarAdapters)

        return MoreEntries2(typename, entries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoreEntries2) {
        writer.M(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.a.toJson(writer, customScalarAdapters, value.typename)
        ConnectionAdapter3.writeValue(writer, customScalarAdapters, value.entries)
    }
}
