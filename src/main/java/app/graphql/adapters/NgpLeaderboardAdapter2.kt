/*
 * Converts NgpLeaderboardData2, which holds one optional ngpLeaderboard object, to and from JSON.
 * The nested object is handled by OptionalPayloadAdapter inside a nullable wrapper.
 */
package app.graphql.adapters

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.NgpLeaderboardData2
import app.graphql.NgpLeaderboardNode
import k5.JsonReader
import k5.JsonWriter

object NgpLeaderboardAdapter2 : Adapter<NgpLeaderboardData2> {
  private val RESPONSE_NAMES = listOf("ngpLeaderboard")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpLeaderboardData2 {
    var ngpLeaderboard: NgpLeaderboardNode? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A JSON null, or no ngpLeaderboard key at all, leaves the field null, and fromJson still
        // returns normally.
        0 -> ngpLeaderboard = Adapters.nullable(Adapters.obj(OptionalPayloadAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return NgpLeaderboardData2(
      ngpLeaderboard = ngpLeaderboard
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NgpLeaderboardData2
  ) {
    writer.name("ngpLeaderboard")
    // Null is written explicitly under ngpLeaderboard, so the key is always present in the output.
    Adapters.nullable(Adapters.obj(OptionalPayloadAdapter, true)).toJson(writer,
        customScalarAdapters, value.ngpLeaderboard)
  }
}
