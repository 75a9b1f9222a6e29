/*
 * Describes a paged query for a named leaderboard whose response PreviousOccurrenceAdapter parses
 * into LeaderboardPreviousOccurrenceData. Like the other queries here, it is identified by fixed
 * id() and name() strings, and its document() always throws. A request is therefore described only
 * by the id and the serialized variables.
 */
package app.graphql

import app.graphql.adapters.PreviousOccurrenceAdapter
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

data class LeaderboardMoreEntriesForwardPrevOccurrenceQuery(
  val leaderboardName: String,
  val first: Int?,
  val after: String?
) : e0_2<LeaderboardPreviousOccurrenceData> {

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String {
    return "9ac79014-2809-4125-ba66-b71b80c1344f"
  }

  override fun name(): String {
    return "LeaderboardMoreEntriesForwardPrevOccurrence"
  }

  override fun document(): String {
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  override fun adapter(): a_2<LeaderboardPreviousOccurrenceData> {
    return b_2.d(PreviousOccurrenceAdapter, false)
  }

  /**
   * Writes three name/value pairs in a fixed order. The nullable first and after values go through
   * b_2.k and b_2.i, while the non-null leaderboardName uses b_2.a.
   */
  override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
    writer.name("leaderboardName")
    b_2.a.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("first")
    b_2.k.toJson(writer, customScalarAdapters, first)
    writer.name("after")
    b_2.i.toJson(writer, customScalarAdapters, after)
  }

  override fun toString(): String {
    return "LeaderboardMoreEntriesForwardPrevOccurrenceQuery(leaderboardName=$leaderboardName, first=$first, after=$after)"
  }

}
