/*
 * Reads a Game by first scanning for two top-level fields, then rewinding the reader so
 * MultiFieldResultAdapter2 can parse the same object again into onGame. The key list mixes a name
 * produced at runtime by UnityPlayerActivity.adjustValue with the literal unifiedEntityId. toJson
 * writes the two names and then hands the writer to MultiFieldResultAdapter2 for the remaining
 * fields.
 */
package app.graphql.adapters

import app.graphql.CompositeFields
import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery.Game
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object GameAdapter : a_2<Game> {
    private val RESPONSE_KEYS = listOf(
        UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
        "unifiedEntityId"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): Game {
        var typename: String? = null
        var unifiedEntityId: String? = null
        var onGame: CompositeFields? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> unifiedEntityId = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the first key was never seen, check throws IllegalStateException with the adjustValue
        // message. The !! on unifiedEntityId then also forces that field to be present.
        check(typename != null) {
            UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
        }

        // start over at the beginning of the object for the fragment fields
        reader.rewind()
        onGame = MultiFieldResultAdapter2.fromJson(reader, customScalarAdapters)
        return Game(typename, unifiedEntityId!!, onGame)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Game) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.name(UnityPlayerActivity.adjustValue("1B1E0407070403201C1A1919182705"))
        b_2.a.toJson(writer, customScalarAdapters, value.unifiedEntityId)
        MultiFieldResultAdapter2.toJson(writer, customScalarAdapters, value.onGame)
    }
}
