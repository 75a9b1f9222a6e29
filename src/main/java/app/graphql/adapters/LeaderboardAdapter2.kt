/*
 * Wraps a single optional ngpLeaderboard object in NgpLeaderboardData3. The nested object's fields
 * are handed to LeaderboardWrapperAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboard
import app.graphql.NgpLeaderboardData3
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters

object LeaderboardAdapter2 : Adapter<NgpLeaderboardData3> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "ngpLeaderboard"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboardData3 {
    var ngpLeaderboard: NgpLeaderboard? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // toJson uses the same nullable(obj(LeaderboardWrapperAdapter, true)) chain, so reading
        // and writing stay symmetric. If the field never appears, ngpLeaderboard is left null.
        0 ->
            ngpLeaderboard =
            Adapters.nullable(Adapters.obj(LeaderboardWrapperAdapter, true)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return NgpLeaderboardData3(
      ngpLeaderboard = ngpLeaderboard
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboardData3) {
    writer.name("ngpLeaderboard")
    Adapters.nullable(Adapters.obj(LeaderboardWrapperAdapter, true)).toJson(writer,
        customScalarAdapters, value.ngpLeaderboard)
  }
}
