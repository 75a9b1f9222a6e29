/*
 * Converts an AchievementMessage to and from GraphQL response JSON. fromJson collects the listed
 * fields in whatever order they arrive and then builds the object. toJson hands off to writeValue,
 * which writes both fields as name/value pairs into an object the caller has already opened.
 */
package app.graphql.adapters

import app.graphql.AchievementMessage
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AchievementMessageAdapter: Adapter<AchievementMessage> {
   /**
    * selectName returns an index into this list, so index 0 fills achievementName and index 1
    * fills message in the when below; reordering the list changes which branch fires.
    */
   private val FIELD_NAMES = listOf("achievementName", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementMessage {
    var achievementName: String? = null
    var message: String? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> achievementName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // achievementName is required, so if the JSON lacked it the !! throws NullPointerException; a
    // missing or null message simply stays null.
    return AchievementMessage(
        achievementName = achievementName!!,
        message = message
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementMessage,
  ) {
    AchievementMessageAdapter.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementMessage,
  ) {
    writer.name("achievementName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters,
        value.achievementName)
    writer.name("message")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
