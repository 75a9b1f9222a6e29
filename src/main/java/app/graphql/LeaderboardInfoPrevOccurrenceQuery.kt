/*
 * Describes a GraphQL query that looks up a leaderboard by name and reads the metadata of its
 * previous occurrence. The client takes the operation id and name from id() and name(), writes the
 * single leaderboardName variable through serializeVariables, and parses the response with the
 * adapter from adapter(). Equality and hashing depend only on leaderboardName, so two instances
 * for the same leaderboard compare equal.
 */
package app.graphql

import app.graphql.adapters.LeaderboardPreviousOccurrenceAdapter
import g5.Adapter
import g5.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import g5.StringAdapter
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

class LeaderboardInfoPrevOccurrenceQuery(
    val leaderboardName: String
) : Query<LeaderboardInfoPrevOccurrenceData> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    /**
     * Constant operation id that stands in for the query text, which document() does not supply.
     */
    override fun id(): String = "d2805df9-2593-4a8c-b9db-68290d4280ae"

    override fun name(): String = "LeaderboardInfoPrevOccurrence"

    override fun adapter(): Adapter<LeaderboardInfoPrevOccurrenceData> = LeaderboardPreviousOccurrenceAdapter.obj()

    /**
     * Calling this always throws IllegalStateException through error(), so no caller can obtain
     * the query text.
     */
    override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfoPrevOccurrenceQuery) return false

        if (leaderboardName != other.leaderboardName) return false

        return true
    }

    override fun hashCode(): Int {
        return leaderboardName.hashCode()
    }

    override fun toString(): String {
        return "LeaderboardInfoPrevOccurrenceQuery(leaderboardName=" + leaderboardName + ")"
    }

    /**
     * Writes only the variable's name and string value; the enclosing JSON object is opened and
     * closed by the caller.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    }

    /**
     * leaderboardInfo is null when it is absent from the response, and previousOccurrence inside
     * it may also be null, but metadata itself is non-null.
     */
    data class Data(
        val leaderboardInfo: LeaderboardInfoPrevOccurrenceQuery.LeaderboardInfo?
    ) : Query.Data

    data class LeaderboardInfo(
        val previousOccurrence: LeaderboardInfoPrevOccurrenceQuery.PreviousOccurrence?
    )

    data class PreviousOccurrence(
        val metadata: String
    )

    companion object
}
