/*
 * Describes a persisted GraphQL query for a previous leaderboard occurrence, keyed by a
 * leaderboard name and an entry count. serializeVariables writes leaderboardName and then
 * maxEntries. The reply is read by LeaderboardOccurrenceAdapter wrapped through g5.b_2.d under a
 * Query root field. equals, hashCode and toString use exactly the two constructor values.
 */
package app.graphql

import app.graphql.adapters.LeaderboardOccurrenceAdapter
import com.apollographql.apollo3.api.CompiledField

class LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(
  val leaderboardName: String,
  val maxEntries: Int
) : g5.e0_2<PreviousOccurrenceData> {
  override fun name(): String = OPERATION_NAME

  /**
   * Every call throws, so this class never yields query text and callers can only use id() and
   * name().
   */
  override fun document(): String =
      throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun serializeVariables(writer: k5.g_2, customScalarAdapters: g5.m_2) {
    writer.name("leaderboardName")
    g5.b_2.a.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    g5.b_2.b.toJson(writer, customScalarAdapters, maxEntries)
  }

  override fun adapter(): g5.a_2<PreviousOccurrenceData> =
      g5.b_2.d(LeaderboardOccurrenceAdapter, false, 1, null)

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = OPERATION_ID

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery) {
      return false
    }
    return other.leaderboardName == this.leaderboardName &&
        other.maxEntries == this.maxEntries
  }

  /**
   * The name hash is multiplied by 31 and maxEntries is added; a name hashing to 2 with maxEntries
   * 10 gives 72.
   */
  override fun hashCode(): Int {
    var result = leaderboardName.hashCode()
    result = 31 * result + maxEntries
    return result
  }

  override fun toString(): String =
      "LeaderboardPlayerCenteredEntriesPrevOccurrenceQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"

  companion object {
    val OPERATION_ID: String = "6e584cdc-2b21-4a82-ab79-261295f619d0"

    val OPERATION_NAME: String = "LeaderboardPlayerCenteredEntriesPrevOccurrence"
  }
}
