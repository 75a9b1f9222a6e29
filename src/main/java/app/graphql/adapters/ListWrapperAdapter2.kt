package app.graphql.adapters

import app.graphql.AchievementUnlockedMarkAsRead
import app.graphql.UnlockedAchievementsData
import g5.Adapter
import g5.CustomScalarAdapters
import g5.list
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * Response data of the mark-as-read mutation: one result for each achievement that was sent.
 */
object ListWrapperAdapter2 : Adapter<UnlockedAchievementsData> {
  private val RESPONSE_NAMES = listOf("ngpAchievement_unlockedMarkAsRead")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockedAchievementsData {
    var achievements: List<AchievementUnlockedMarkAsRead>? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      achievements = AchievementUnionAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
    }
    return UnlockedAchievementsData(achievements!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockedAchievementsData) {
    writer.name("ngpAchievement_unlockedMarkAsRead")
    AchievementUnionAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.achievements)
  }
}
