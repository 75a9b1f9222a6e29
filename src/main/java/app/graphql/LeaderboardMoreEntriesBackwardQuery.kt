/*
 * Describes a GraphQL query that pages leaderboard entries backward. It takes a leaderboard name,
 * an optional last count and an optional before cursor, and it decodes the reply with
 * NgpLeaderboardAdapter4 into ResultData. serializeVariables writes a named field for each of the
 * three variables, in the order name, last, before. The operation is known by its fixed id and
 * name, because document() always throws.
 */
package app.graphql

import app.graphql.adapters.NgpLeaderboardAdapter4
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

class LeaderboardMoreEntriesBackwardQuery(
    val leaderboardName: String,
    val last: Int?,
    val before: String?
) : e0_2<ResultData> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String = "6b1fc67b-dafa-457f-9961-4d21f565e6c8"

    override fun name(): String = "LeaderboardMoreEntriesBackward"

    override fun document(): String =
        throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

    override fun adapter(): a_2<ResultData> {
        return b_2.d(NgpLeaderboardAdapter4, false)
    }

    // Writes each variable as a named JSON field
    override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
        val jsonWriter = writer
        jsonWriter.name("leaderboardName")
        b_2.a.toJson(jsonWriter, customScalarAdapters, leaderboardName)

        // The two optional variables use writers that differ from the one used for the name: b_2.k
        // for the nullable Int and b_2.i for the nullable String.
        jsonWriter.name("last")
        b_2.k.toJson(jsonWriter, customScalarAdapters, last)

        jsonWriter.name("before")
        b_2.i.toJson(jsonWriter, customScalarAdapters, before)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The queries are equal only when the name, last and before all match. For the two
        // optional fields, null matches only null.
        if (other == null || other !is LeaderboardMoreEntriesBackwardQuery) return false

        if (leaderboardName != other.leaderboardName) return false
        if (last != other.last) return false
        if (before != other.before) return false

        return true
    }

    override fun hashCode(): Int {
        var result = leaderboardName.hashCode()
        // A null last adds 0, the same as last = 0. For example, with a name hash of h, last 5 and
        // before null, the result is 31*(31*h+5).
        result = 31 * result + (last ?: 0)
        result = 31 * result + (before?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "LeaderboardMoreEntriesBackwardQuery(leaderboardName=" + leaderboardName + ", last=" + last + ", before=" + before + ')'

    companion object
}
