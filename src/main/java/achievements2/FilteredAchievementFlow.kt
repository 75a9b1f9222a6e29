/*
 * Turns a flow of AchievementEntry lists into Achievement lists by mapping each emitted list
 * through the repository's toAchievement, and backs the filtered queries.
 */
package achievements2

import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredAchievementFlow(
  private val upstream: Flow<List<AchievementEntry>>,
  private val repository: AchievementsRepositoryImpl,
) : Flow<List<Achievement>> {

  override suspend fun collect(collector: FlowCollector<List<Achievement>>) {
    // Emission order and completion follow the upstream flow.
    upstream.collect { collector.emit(it.map(repository::toAchievement)) }
  }
}
