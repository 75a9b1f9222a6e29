/*
 * Gives a flow of the achievement entries for one achievement set id by passing that id to
 * observeByName.
 */
package app.achievements.db

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

internal fun AchievementDao.achievementsFlow(achievementSetId: String): Flow<List<AchievementEntry>> =
    observeByName(achievementSetId)
