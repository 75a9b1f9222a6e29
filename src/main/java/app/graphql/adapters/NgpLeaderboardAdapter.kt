/*
 * Converts the ngpLeaderboard response field into LeaderboardData.leaderboard and back. The nested
 * object is delegated to LeaderboardWrapperAdapter2, wrapped by g5.Adapters.c and g5.Adapters.b.
 */
package app.graphql.adapters

import app.graphql.LeaderboardData
import app.graphql.NgpLeaderboard3
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object NgpLeaderboardAdapter : Adapter<LeaderboardData> {
  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardData {
    var ngpLeaderboard: NgpLeaderboard3? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> ngpLeaderboard =
            g5.Adapters.b(g5.Adapters.c(LeaderboardWrapperAdapter2, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Unlike the required fields in the other adapters there is no !! here, so a response without
    // ngpLeaderboard yields LeaderboardData with a null leaderboard.
    return LeaderboardData(
      leaderboard = ngpLeaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LeaderboardData
  ) {
    writer.name("ngpLeaderboard")
    g5.Adapters.b(g5.Adapters.c(LeaderboardWrapperAdapter2, true)).toJson(writer, customScalarAdapters, value.leaderboard)
  }
}
