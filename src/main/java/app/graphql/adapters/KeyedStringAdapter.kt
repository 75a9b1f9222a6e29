/*
 * Maps a LocalizedDescription to and from a single field whose name comes from
 * UnityPlayerActivity.adjustValue. The same call supplies both the read key and the written name,
 * so both directions agree.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescription
import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object KeyedStringAdapter : a_2<LocalizedDescription> {
    private val RESPONSE_KEYS = listOf(
        UnityPlayerActivity.adjustValue("181101140B")
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): LocalizedDescription {
        var value: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the field is absent, the loop ends on the first unmatched result and value stays
        // null.
        return LocalizedDescription(
            value = value
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: LocalizedDescription) {
        writer.name(UnityPlayerActivity.adjustValue("181101140B"))
        b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
}
