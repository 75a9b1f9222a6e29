/*
 * Builds a DAO call that observes the given name and skips null values.
 */
package app.achievements.db

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

internal fun keepLocalSync(name: String): suspend (AchievementDao) -> Flow<Int> = { dao ->
    dao.observeByIds(name).filterNotNull()
}
