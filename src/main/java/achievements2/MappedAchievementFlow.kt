/*
 * Converts each list from the upstream entry flow into Achievement models with the repository's
 * toAchievement, and backs observeAchievements.
 */
package achievements2

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedAchievementFlow(
  private val upstream: Flow<List<AchievementEntry>>,
  private val repository: AchievementsRepositoryImpl,
) : Flow<List<Achievement>> {
  override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
    // Mapping runs in the collecting coroutine, keeping upstream order, so each emission waits for
    // its whole list to convert.
    upstream.collect { entries ->
      collector.emit(entries.map(repository::toAchievement))
    }
  }
}
