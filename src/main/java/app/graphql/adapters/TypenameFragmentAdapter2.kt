/*
 * Reads and writes NgpLeaderboardPreviousOccurrence2, whose shape depends on the runtime
 * __typename. fromJson scans for __typename first, then rewinds the reader and, if the type
 * matches, lets TopEntriesAdapter parse the same object again as the NGPLeaderboard fragment.
 * toJson writes __typename and then that fragment's fields into the same object.
 */
package app.graphql.adapters

import g5.Adapter
import g5.Adapters
import g5.BooleanExpressions
import g5.CustomScalarAdapters
import app.graphql.NgpLeaderboardPreviousOccurrence2
import k5.JsonReader
import k5.JsonWriter

object TypenameFragmentAdapter2 : Adapter<NgpLeaderboardPreviousOccurrence2> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboardPreviousOccurrence2 {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename is required, because the fragment choice below depends on it.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The scan for __typename has already moved past the object's fields, so rewind lets
    // TopEntriesAdapter read the same fields from the start.
    reader.rewind()

    // This checks __typename and the operation variables against the possible type NGPLeaderboard.
    // For example, a __typename of NGPLeaderboard gives a parsed onNgpLeaderboard, while any other
    // type gives null.
    val onNgpLeaderboard = if (BooleanExpressions.evaluate(BooleanExpressions.possibleTypes("NGPLeaderboard"), customScalarAdapters.variables(), __typename)) {
      TopEntriesAdapter.fromJson(reader, customScalarAdapters)
    } else null

    return NgpLeaderboardPreviousOccurrence2(
      typename = __typename,
      onNgpLeaderboard = onNgpLeaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpLeaderboardPreviousOccurrence2
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    // Without the fragment, only __typename is written.
    if (value.onNgpLeaderboard != null) {
      TopEntriesAdapter.toJson(writer, customScalarAdapters, value.onNgpLeaderboard)
    }
  }
}
