/*
 * Maps a two-field JSON object to AchievementMessage and back. Entry 0 of fieldNames fills the
 * required achievementName and entry 1 ("message") fills the optional message. The writer emits
 * both values in the same order under keys built by UnityPlayerActivity.adjustValue.
 */
package app.graphql.adapters

import app.graphql.AchievementMessage
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object MessageAdapter : Adapter<AchievementMessage> {
  private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000423000304"), "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementMessage {
    var label: String? = null
    var message: String? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // StringAdapter fails on a JSON null here, unlike the NullableStringAdapter used for
        // message.
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // label!! throws when entry 0 never matched, while a missing message simply stays null.
    return AchievementMessage(
      achievementName = label!!,
      message = message,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementMessage,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AchievementMessage,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("0F1305080B17020817000423000304"))
    StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
    // The key for message comes from adjustValue, not from the "message" literal that fieldNames
    // holds.
    writer.name(UnityPlayerActivity.adjustValue("03151E120F0602"))
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
