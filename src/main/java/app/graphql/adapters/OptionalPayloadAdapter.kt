package app.graphql.adapters

import app.graphql.NgpLeaderboardNode
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads the leaderboard of the current-player-entry query: __typename, then its name and the
 * current player's entry when it is a leaderboard.
 */
object OptionalPayloadAdapter : Adapter<NgpLeaderboardNode> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardNode {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }

    reader.rewind()
    val leaderboard = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), typename)) {
      NamedPlayerAdapter.fromJson(reader, customScalarAdapters)
    } else null
    return NgpLeaderboardNode(typename, leaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardNode) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.onNgpLeaderboard?.let { NamedPlayerAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
