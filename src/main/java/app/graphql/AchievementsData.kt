package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * The list is non-null, so a result with no achievements has to carry an empty list.
 */
data class AchievementsData(
    val ngpAchievements: List<NgpAchievement>,
) : Operation.Data {
    override fun toString(): String = "Data(ngpAchievements=$ngpAchievements)"
}
