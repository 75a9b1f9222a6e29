/*
 * Maps the response object with the single key ngpLeaderboard to and from ResultData, handing the
 * nested object to LeaderboardAdapter3. fromJson loops until selectName returns anything other
 * than 0, then returns ResultData with whatever was read. toJson writes the key and then the
 * value.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboardItem
import app.graphql.ResultData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object NgpLeaderboardAdapter4 : Adapter<ResultData> {

  private val RESPONSE_FIELDS = listOf(
    "ngpLeaderboard",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResultData {
    var result: NgpLeaderboardItem? = null

    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj(true) buffers the leaderboard object so LeaderboardAdapter3 can rewind it. A
        // missing field or a null leaves result null.
        0 -> result = LeaderboardAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ResultData(
      result = result
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResultData) {
    writer.name("ngpLeaderboard")
    // Writing uses the same obj(true).nullable() chain as reading, so a null result is written as
    // a JSON null instead of the key being dropped.
    LeaderboardAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.result)
  }
}
