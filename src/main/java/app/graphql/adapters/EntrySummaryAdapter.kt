/*
 * Reads and writes OnNgpLeaderboardData as three named fields: name, totalPlayerEntries and
 * recurringState. fromJson fills each local when selectName reports that field's position in
 * RESPONSE_KEYS, then builds the object. toJson writes the same three names in fixed order and
 * hands recurringState to TypenameAndResultAdapter, wrapped by b_2.c and b_2.b.
 */
package app.graphql.adapters

import app.graphql.OnNgpLeaderboardData
import app.graphql.RecurringState
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object EntrySummaryAdapter : a_2<OnNgpLeaderboardData> {
    private val RESPONSE_KEYS = listOf(
        "name",
        "totalPlayerEntries",
        "recurringState"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnNgpLeaderboardData {
        var name: String? = null
        var totalPlayerEntries: Int? = null
        var recurringState: RecurringState? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> totalPlayerEntries = b_2.k.fromJson(reader, customScalarAdapters)
                // toJson builds the same wrapped TypenameAndResultAdapter chain, so both
                // directions stay symmetric.
                2 -> recurringState = b_2.b(b_2.c(TypenameAndResultAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // name is the only required field, and name!! throws NullPointerException if the stream
        // never supplied it; the other two may stay null.
        return OnNgpLeaderboardData(
            name = name!!,
            totalPlayerEntries = totalPlayerEntries,
            recurringState = recurringState
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: OnNgpLeaderboardData) {
        writer.name("name")
        b_2.a.toJson(writer, customScalarAdapters, value.name)
        writer.name("totalPlayerEntries")
        b_2.k.toJson(writer, customScalarAdapters, value.totalPlayerEntries)
        writer.name("recurringState")
        b_2.b(b_2.c(TypenameAndResultAdapter, true)).toJson(writer, customScalarAdapters, value.recurringState)
    }
}
