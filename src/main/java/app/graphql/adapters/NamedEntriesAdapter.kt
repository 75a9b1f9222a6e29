/*
 * Converts OnNgpLeaderboardSummary through its name and moreEntries fields. In both directions,
 * moreEntries goes through TypenameObjectAdapter wrapped by b_2.c with true and then by b_2.b.
 */
package app.graphql.adapters

import app.graphql.OnNgpLeaderboardSummary
import app.graphql.TaggedEntity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object NamedEntriesAdapter : a_2<OnNgpLeaderboardSummary> {
    private val RESPONSE_KEYS = listOf(
        "name",
        "moreEntries"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnNgpLeaderboardSummary {
        var name: String? = null
        var moreEntries: TaggedEntity? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
                // Fields may arrive in either order, because each selectName result is dispatched
                // by its index.
                1 -> moreEntries = b_2.b(b_2.c(TypenameObjectAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // name is required, and !! throws NullPointerException if its key never appeared;
        // moreEntries simply stays null when it is absent.
        return OnNgpLeaderboardSummary(
            name = name!!,
            moreEntries = moreEntries
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnNgpLeaderboardSummary) {
        writer.name("name")
        b_2.a.toJson(writer, customScalarAdapters, value.name)
        writer.name("moreEntries")
        b_2.b(b_2.c(TypenameObjectAdapter, true)).toJson(writer, customScalarAdapters, value.moreEntries)
    }
}
