/*
 * Reads an AchievementEntry2 in two passes over one JSON object. First it finds __typename, then
 * it calls rewind and lets AchievementAdapter parse the same reader into achievementStatus. toJson
 * writes __typename and then lets AchievementAdapter add its own fields to the same object.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PublicIdentityAdapter : Adapter<AchievementEntry2> {
  const val SIZE = 8
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AchievementEntry2 {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.a.fromJson(reader, customScalarAdapters)

        else -> break@loop
      }
    }

    // Throws IllegalStateException with this message when no __typename key was matched, before
    // rewind is reached.
    check(__typename != null) {
      "__typename was not found"
    }

    // The loop above may already have consumed fields, so rewind must come before the second parse
    // that shares this reader.
    reader.rewind()

    val statWrapper = AchievementAdapter.fromJson(reader, customScalarAdapters)

    return AchievementEntry2(
      __typename = __typename,
      achievementStatus = statWrapper
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AchievementEntry2
  ) {
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)

    AchievementAdapter.toJson(writer, customScalarAdapters, value.achievementStatus)
  }
}
