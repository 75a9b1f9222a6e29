/*
 * Converts between NgpLeaderboardData and an object holding one optional ngpLeaderboard field,
 * whose nested contents NgpLeaderboardAdapter3 handles.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboardData
import app.graphql.NgpLeaderboardResult
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object LeaderboardDataAdapter : Adapter<NgpLeaderboardData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboardData {
    var _ngpLeaderboard: NgpLeaderboardResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The nested object goes through NgpLeaderboardAdapter3 wrapped by obj and nullable,
        // matching the nullable NgpLeaderboardResult? held in the result.
        0 -> _ngpLeaderboard = Adapters.nullable(Adapters.obj(NgpLeaderboardAdapter3,
            true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When ngpLeaderboard is absent, the result is built with null rather than failing.
    return NgpLeaderboardData(_ngpLeaderboard)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpLeaderboardData
  ) {
    writer.name("ngpLeaderboard")
    // Writing uses the same wrapper chain as reading, so a null ngpLeaderboard is passed to the
    // nullable wrapper as is.
    Adapters.nullable(Adapters.obj(NgpLeaderboardAdapter3, true)).toJson(writer,
        customScalarAdapters, value.ngpLeaderboard)
  }

  private val RESPONSE_NAMES: List<String> = listOf("ngpLeaderboard")
}
