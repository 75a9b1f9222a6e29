/*
 * Converts NamedValue to and from the fields name and currentPlayerEntry, under different property
 * names: name fills label and currentPlayerEntry fills value, and toJson maps them back the other
 * way.
 */
package app.graphql.adapters

import app.graphql.CurrentPlayerEntry
import app.graphql.NamedValue
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object NamedPlayerAdapter : a_2<NamedValue> {
    private val RESPONSE_KEYS = listOf(
        "name",
        "currentPlayerEntry"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NamedValue {
        var name: String? = null
        var currentPlayerEntry: CurrentPlayerEntry? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
                // currentPlayerEntry goes through NgpLeaderboardEntryAdapter wrapped by b_2.c and
                // b_2.b, the same chain toJson uses.
                1 -> currentPlayerEntry = b_2.b(b_2.c(NgpLeaderboardEntryAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // label must be present, since !! throws otherwise, while value may be null.
        return NamedValue(
            label = name!!,
            value = currentPlayerEntry
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NamedValue) {
        writer.name("name")
        b_2.a.toJson(writer, customScalarAdapters, value.label)
        writer.name("currentPlayerEntry")
        b_2.b(b_2.c(NgpLeaderboardEntryAdapter, true)).toJson(writer, customScalarAdapters, value.value)
    }
}
