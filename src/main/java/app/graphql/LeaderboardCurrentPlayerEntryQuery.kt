/*
 * Describes a GraphQL query that takes one leaderboard name and reads its reply through
 * NgpLeaderboardAdapter2 as NgpLeaderboardData2. The operation is known by its fixed id and name
 * rather than by query text, because document() cannot return any. serializeVariables writes the
 * single variable under its own field name.
 */
package app.graphql

import app.graphql.adapters.NgpLeaderboardAdapter2
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

class LeaderboardCurrentPlayerEntryQuery(
    val leaderboardName: String
) : e0_2<NgpLeaderboardData2> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    /**
     * This fixed operation id identifies the query, since no document text is kept.
     */
    override fun id(): String = "323ce5bb-bfae-4bc1-a88a-678880333415"

    override fun name(): String = "LeaderboardCurrentPlayerEntry"

    /**
     * Every call throws, so callers must work with id() and name() instead of the document.
     */
    override fun document(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun adapter(): a_2<NgpLeaderboardData2> {
        return b_2.d(NgpLeaderboardAdapter2, false)
    }

    // Writes each variable as a named JSON field
    override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
        val jsonWriter = writer
        jsonWriter.name("leaderboardName")
        b_2.a.toJson(jsonWriter, customScalarAdapters, leaderboardName)

    }

    /**
     * Two queries are equal exactly when their leaderboard names match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is LeaderboardCurrentPlayerEntryQuery) return false

        if (leaderboardName != other.leaderboardName) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash comes from the name alone, so it stays consistent with equals.
        var result = leaderboardName.hashCode()
        return result
    }

    override fun toString(): String = "LeaderboardCurrentPlayerEntryQuery(leaderboardName=" + leaderboardName + ')'

    companion object
}
