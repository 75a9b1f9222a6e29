/*
 * Query response data holding an achievement list, printed under the label ngpAchievements.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class AchievementsData(
    val achievements: List<NgpAchievement>,
) : Query.Data {
    override fun toString(): String = "Data(ngpAchievements=$achievements)"
}
