/*
 * Gives a flow of achievement entries for one achievement set, limited to the given ids, by
 * passing both arguments to observeByLists.
 */
package app.achievements.db

import com.netflix.games.progression.achievements.db.AchievementEntry
import kotlinx.coroutines.flow.Flow

internal fun AchievementDao.achievementsByIdsFlow(
    achievementSetId: String,
    ids: List<Int>,
): Flow<List<AchievementEntry>> = observeByLists(achievementSetId, ids)
