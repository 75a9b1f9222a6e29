package app.graphql.adapters

import app.graphql.LeaderboardInfoData
import app.graphql.NgpLeaderboardNode2
import g5.Adapter
import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the leaderboard-info query: the ngpLeaderboard field, which may be null.
 */
object LeaderboardAdapter : Adapter<LeaderboardInfoData> {
  private val RESPONSE_NAMES = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LeaderboardInfoData {
    var ngpLeaderboard: NgpLeaderboardNode2? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      ngpLeaderboard = LeaderboardResultAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
    }
    return LeaderboardInfoData(ngpLeaderboard)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardInfoData) {
    writer.name("ngpLeaderboard")
    LeaderboardResultAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.payload)
  }
}
