/*
 * Reads a polymorphic entry in two passes. The first pass collects only __typename. The reader is
 * then rewound, and PlayerStatAdapter parses the same object into leaderboardEntry when the type
 * name matches NGPLeaderboard_Entry. The rewind needs a buffered reader, like the ones the
 * obj(true) wrappers in this package supply. toJson writes __typename and then lets the fragment
 * adapter add its part.
 */
package app.graphql.adapters

import app.graphql.CurrentPlayerEntry
import app.graphql3.PlayerStatAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object NgpLeaderboardEntryAdapter : Adapter<CurrentPlayerEntry> {

  private val RESPONSE_FIELDS = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentPlayerEntry {
    var __typename: kotlin.String? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename throws IllegalStateException, because the type check below cannot run
    // without it.
    check(__typename != null) {
      "__typename was not found"
    }
    // Read the object again from the start for the fragment when the type matches.
    reader.rewind()

    // For example, a __typename of NGPLeaderboard_Entry fills leaderboardEntry, while any other
    // name leaves it null.
    return CurrentPlayerEntry(
      __typename = __typename,
      leaderboardEntry = if (possibleTypes("NGPLeaderboard_Entry").evaluate(customScalarAdapters.variables(), __typename)) PlayerStatAdapter.fromJson(reader, customScalarAdapters) else null
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentPlayerEntry) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    
    // When no fragment matched, only __typename is written for this object.
    if (value.leaderboardEntry != null) {
      PlayerStatAdapter.toJson(writer, customScalarAdapters, value.leaderboardEntry)
    }}
}
