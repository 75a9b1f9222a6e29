package app.graphql.adapters

import app.graphql.NgpLeaderboardPreviousOccurrence
import app.graphql.LeaderboardPreviousOccurrenceData
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes LeaderboardPreviousOccurrenceData. Its one field comes from
 * LeaderboardHolderAdapter wrapped by b_2.c with true and then by b_2.b, and read and write use
 * the same wrapping.
 */
object PreviousOccurrenceAdapter : a_2<LeaderboardPreviousOccurrenceData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard_previousOccurrence")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): LeaderboardPreviousOccurrenceData {
    var previousOccurrence: NgpLeaderboardPreviousOccurrence? = null
    // If the name never appears, previousOccurrence stays null and the data object is still built.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      previousOccurrence = b_2.b(b_2.c(LeaderboardHolderAdapter, true)).fromJson(reader,
          customScalarAdapters)
    }
    return LeaderboardPreviousOccurrenceData(
      previousOccurrence = previousOccurrence
    )
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: LeaderboardPreviousOccurrenceData
  ) {
    // The name is written whatever the value is, before the wrapper chain handles
    // previousOccurrence.
    writer.name("ngpLeaderboard_previousOccurrence")
    b_2.b(b_2.c(LeaderboardHolderAdapter, true)).toJson(writer, customScalarAdapters,
        `data`.previousOccurrence)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: LeaderboardPreviousOccurrenceData
  ) {
    write(writer, customScalarAdapters, value)
  }
}
