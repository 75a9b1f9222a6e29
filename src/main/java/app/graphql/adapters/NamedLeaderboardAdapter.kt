/*
 * Reads a NgpLeaderboardPreviousOccurrence3 whose onNgpLeaderboard part is filled only when a
 * condition on the typename and the operation variables holds. __typename is read first and is
 * mandatory. The reader is then rewound so PlayerEntryAdapter can parse the same object from its
 * start.
 */
package app.graphql.adapters

import app.graphql.LeaderboardEntry2
import app.graphql.NgpLeaderboardPreviousOccurrence3
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedLeaderboardAdapter: Adapter<NgpLeaderboardPreviousOccurrence3> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrence3 {
    var typename: String? = null
    var onNgpLeaderboard: LeaderboardEntry2? = null 
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    check(typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    // When g5.i_2.a returns false, PlayerEntryAdapter is not called and onNgpLeaderboard keeps its
    // initial null.
    onNgpLeaderboard = if (g5.i_2.a(g5.i_2.c("NGPLeaderboard"), customScalarAdapters.variables(), typename)) {
      PlayerEntryAdapter.fromJson(reader, customScalarAdapters)
    } else {
      onNgpLeaderboard
    }
    return NgpLeaderboardPreviousOccurrence3(
      __typename = typename,
      onNgpLeaderboard = onNgpLeaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardPreviousOccurrence3) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null onNgpLeaderboard writes nothing beyond __typename, matching the case where fromJson
    // skipped PlayerEntryAdapter.
    if (value.onNgpLeaderboard != null) {
      PlayerEntryAdapter.toJson(writer, customScalarAdapters, value.onNgpLeaderboard!!)
    }
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
