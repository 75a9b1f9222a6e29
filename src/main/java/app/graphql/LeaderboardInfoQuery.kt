/*
 * Describes a query with one variable, leaderboardName, whose response LeaderboardAdapter parses
 * into LeaderboardInfoData, wrapped by b_2.d with false. The operation is identified by the fixed
 * id() and name() strings. document() always throws IllegalStateException through error(), so this
 * class provides no query text.
 */
package app.graphql

import app.graphql.adapters.LeaderboardAdapter
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

data class LeaderboardInfoQuery(val leaderboardName: String) : e0_2<LeaderboardInfoData> {

    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String {
        return "9f61ee2a-967c-40e6-9a0a-6ae9b4783e70"
    }

    override fun name(): String {
        return "LeaderboardInfo"
    }

    override fun document(): String {
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun adapter(): a_2<LeaderboardInfoData> {
        return b_2.d(LeaderboardAdapter, false)
    }

    override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
        writer.name("leaderboardName")
        b_2.a.toJson(writer, customScalarAdapters, leaderboardName)
    }

}
