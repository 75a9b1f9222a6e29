/*
 * Encodes and decodes OnNgpLeaderboardData from three fields: a required name, an optional
 * totalPlayerEntries read through b_2.k, and an optional recurringState handled by an adapter
 * composed around TypenameWrapperAdapter. Each field's index in responseNames picks its branch in
 * the read loop, and toJson writes the fields in that same order.
 */
package app.graphql.adapters

import app.graphql.OnNgpLeaderboardData
import app.graphql.RecurringState
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object PlayerEntriesAdapter : a_2<OnNgpLeaderboardData> {
    private val responseNames = listOf("name", "totalPlayerEntries", "recurringState")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnNgpLeaderboardData {
        var name: String? = null
        var totalPlayerEntries: Int? = null
        var recurringState: RecurringState? = null
        // Fields may arrive in any order. A selectName result of 0, 1 or 2 stores one field, a
        // repeat overwrites the earlier value, and any other result ends the loop.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> totalPlayerEntries = b_2.k.fromJson(reader, customScalarAdapters)
                // The cast throws ClassCastException if this adapter yields anything other than
                // RecurringState.
                2 -> recurringState = b_2.b(b_2.c(TypenameWrapperAdapter, true)).fromJson(
                        reader,
                        customScalarAdapters
                ) as RecurringState?
                else -> break
            }
        }
        // Only name is forced with !!, so a missing name throws NullPointerException while the
        // other two fields stay null.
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
        b_2.b(b_2.c(TypenameWrapperAdapter, true)).toJson(
                writer,
                customScalarAdapters,
                value.recurringState
        )
    }
}
