/*
 * Reads NgpLeaderboardItem, an object whose extra content depends on its GraphQL type. fromJson
 * makes two passes over the same JSON object. The first pass finds __typename. The reader is then
 * rewound, and if the type matches, the whole object is read a second time by NamedEntriesAdapter.
 * toJson writes __typename and then adds the fragment's fields to the same object.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboardItem
import app.graphql.OnNgpLeaderboardSummary
import g5.Adapter
import g5.AdapterUtils
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object LeaderboardAdapter3: Adapter<NgpLeaderboardItem> {
      private val RESPONSE_NAMES: List<String> = listOf("__typename")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardItem {
        var typename: kotlin.String? = null
        var leaderboard: OnNgpLeaderboardSummary? = null

        // Only __typename is listed, so this loop ends on the first result that is not 0. The
        // rewind below lets the fragment adapter see the whole object again.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // __typename is required. Without it the fragment cannot be chosen, so the read fails
        // here.
        if (typename == null) {
          throw IllegalStateException("__typename was not found".toString())
        }

        reader.rewind()
        // possibleTypes("NGPLeaderboard") is evaluated against the typename and the request
        // variables. If there is no match, leaderboard stays null and only the typename is kept.
        if (AdapterUtils.evaluate(AdapterUtils.possibleTypes("NGPLeaderboard"), customScalarAdapters.variables(), typename)) {
          leaderboard = NamedEntriesAdapter.fromJson(reader, customScalarAdapters)
        }

        return NgpLeaderboardItem(
          typename = typename,
          leaderboard = leaderboard
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardItem) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields are written only when the fragment was present. They go directly into
        // the current object, right after __typename.
        if (value.leaderboard != null) {
          NamedEntriesAdapter.toJson(writer, customScalarAdapters, value.leaderboard)
        }
      }
}
