/*
 * Reads and writes an AchievementMessage as a flat JSON object with two fields. fromJson collects
 * the fields by name in any order, and toJson writes them back in a fixed order.
 */
package app.graphql.adapters

import app.graphql.AchievementMessage
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object AchievementMessageAdapter2: Adapter<AchievementMessage> {
      /**
       * The position of each name here is the index that selectName returns, and the when branches
       * in fromJson depend on that: 0 is achievementName and 1 is message.
       */
      private val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementMessage {
        var achievementName: String? = null
        var message: String? = null

        // The loop runs until selectName gives any value other than 0 or 1, which ends the read of
        // this object.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> achievementName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> message = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // The !! makes achievementName required, so a response without it throws here. message may
        // be absent and then stays null.
        return AchievementMessage(
          achievementName = achievementName!!,
          message = message
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementMessage) {
        writer.name("achievementName")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)
        writer.name("message")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      }
}
