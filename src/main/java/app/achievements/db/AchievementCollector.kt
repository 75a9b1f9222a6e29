/*
 * Gets the repository's database and emits its achievement DAO to the given flow collector, one
 * emission per call.
 */
package app.achievements.db

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun AchievementRepository.collectAchievements(collector: FlowCollector<AchievementDao>) {
    val db = getDatabase()
    collector.emit(db.achievementDao)
}
