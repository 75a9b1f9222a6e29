/*
 * Converts the response data holding the ngpAchievements list to and from JSON, using
 * TypedWrapperAdapter2 wrapped by b_2.c and b_2.a for each element in both directions.
 */
package app.graphql.adapters

import app.graphql.AchievementsData
import app.graphql.NgpAchievement
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object AchievementsListAdapter : a_2<AchievementsData> {
  private val FIELD_NAMES = listOf("ngpAchievements")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): AchievementsData {
    var achievements: List<NgpAchievement>? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      achievements = b_2.a(b_2.c(TypedWrapperAdapter2, true)).fromJson(reader, customScalarAdapters)
    }

    // If ngpAchievements never appears in the reader, achievements stays null and the !! throws a
    // NullPointerException instead of producing an empty result.
    return AchievementsData(
      achievements = achievements!!
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: AchievementsData) {
    writer.name("ngpAchievements")
    b_2.a(b_2.c(TypedWrapperAdapter2, true)).toJson(writer, customScalarAdapters, value.achievements)
  }
}
