package app.graphql

/**
 * The list is non-null, so a result with no achievements has to carry an empty list.
 */
data class AchievementsData(
    val ngpAchievements: List<NgpAchievement>,
) : g5.a0_2.a_2 {
    override fun toString(): String = "Data(ngpAchievements=$ngpAchievements)"
}
