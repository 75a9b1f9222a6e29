/*
 * Apollo query that takes one leaderboard name and reads its response into RowPayload through
 * GraphSectionAdapter. It has no query text, so id() and name() are its only identifiers.
 */
package app.graphql

import app.graphql.adapters.GraphSectionAdapter
import com.apollographql.apollo3.api.CompiledField

/**
 * GraphQL Query Operation.
 */
internal data class LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(@JvmField val leaderboardName: String) : g5.e0_2<RowPayload> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String = "8ce9ad6f-b73d-44e3-b387-b3028920a4fa"

    override fun name() = "LeaderboardCurrentPlayerEntryPrevOccurrence"

    override fun adapter(): g5.a_2<RowPayload> = g5.b_2.d(GraphSectionAdapter, false, 1, null)

    /**
     * Writes the field name first and then the value, so the two form a single JSON variable
     * entry.
     */
    override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
        writer.name("leaderboardName")
        g5.b_2.a.toJson(writer, customScalarAdapters, leaderboardName)
    }

    /**
     * error() throws IllegalStateException, so any call to document() fails.
     */
    override fun document(): String =
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
}
