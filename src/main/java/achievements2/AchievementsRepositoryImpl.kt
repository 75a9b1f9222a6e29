/*
 * Adapts an optional AchievementDataSource to the AchievementsRepo interface. Each call builds a
 * fresh AchievementSyncUseCase or AchievementRepository from the source's context, user agent,
 * repository, gateway and cache. Stored AchievementEntry rows become UI Achievement models through
 * toAchievement. When source is null, every method falls back to an empty list, zero counts or a
 * no-op. The entry-list flows are wrapped in mapping Flow classes that call back into
 * toAchievement.
 */
package achievements2

import app.achievements.AchievementDataSource
import app.achievements3.AchievementFilters
import app.achievements.AchievementFilter
import app.achievements.db.AchievementState
import app.achievements.db.AchievementStateCompanion
import app.achievements.sync.AchievementRepository
import app.achievements.sync.AchievementSyncUseCase
import app.variant.TonalVariant
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.AchievementsRepo
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class AchievementsRepositoryImpl(
  val source: AchievementDataSource?,
) : AchievementsRepo {

  /**
   * Runs a full sync and converts its result; a null source and a null sync result both give an
   * empty list.
   */
  override suspend fun refreshAchievements(): List<Achievement> {
    val entries = source?.let { ds ->
      AchievementSyncUseCase(ds.context, ds.userAgent, ds.repository, ds.gateway, ds.achievementCache).sync()?.map(::toAchievement)
    }
    return if (entries == null) emptyList() else entries
  }

  /**
   * Hands the given list to sync(achievements), and returns at once when there is no source.
   */
  override suspend fun saveAchievements(achievements: ArrayList<String>) {
    val ds = source ?: return
    val context = ds.context
    AchievementSyncUseCase(
      context,
      ds.userAgent,
      ds.repository,
      ds.gateway,
      ds.achievementCache,
    ).sync(achievements)
  }

  /**
   * Without a source, the flow emits a single AchievementCount(0, 0) and then completes.
   */
  override fun observeAchievementCounts(): Flow<AchievementCount> {
    return source?.let { AchievementRepository(it.context, it.userAgent, it.repository, it.gateway).observeCounts() }
      ?: flowOf(AchievementCount(0, 0))
  }

  override fun observeAchievements(): Flow<List<Achievement>> {
    return source?.let { ds ->
      // The instance itself is not used; only the profile flow below is.
      AchievementSyncUseCase(ds.context, ds.userAgent, ds.repository, ds.gateway, ds.achievementCache)
      // With no current profile, the flow emits one empty list, so collectors still receive a
      // value.
      val profileGuid = ds.userAgent?.getCurrentProfileGuid()
      val flow: Flow<List<AchievementEntry>> =
        if (profileGuid != null) ds.repository.observeEntries(profileGuid) else flowOf(emptyList())
      MappedAchievementFlow(flow, this)
    } ?: flowOf(emptyList())
  }

  /**
   * Filtering is done by AchievementRepository.observeAchievements; this layer only maps each
   * emitted list.
   */
  override fun observeAchievementsBy(filter: AchievementFilter): Flow<List<Achievement>> {
    return source?.let { ds ->
      FilteredAchievementFlow(
        AchievementRepository(ds.context, ds.userAgent, ds.repository, ds.gateway).observeAchievements(filter),
        this
      )
    } ?: flowOf(emptyList())
  }

  /**
   * Picks the locked or unlocked description and icon from isLockedOrHidden; a null title or
   * description becomes an empty string, while a null icon URL passes through unchanged.
   */
  fun toAchievement(achievementEntry: AchievementEntry): Achievement {
    val id = achievementEntry.name
    val title = achievementEntry.title ?: ""
    val states = AchievementStateCompanion
    val isLocked = states.isLockedOrHidden(achievementEntry.state)
    val description = if (isLocked) {
      achievementEntry.lockedDescription
    } else {
      achievementEntry.unlockedDescription
    }
    val desc = description ?: ""
    val iconUrl = if (isLocked) achievementEntry.lockedIconUrl else achievementEntry.unlockedIconUrl
    val status = if (isLocked) {
      AchievementStatus.Locked(
        type = TonalVariant,
        hidden = achievementEntry.state == AchievementState.LOCKED_HIDDEN,
      )
    } else {
      AchievementStatus.Unlocked(
        unlockedDate = achievementEntry.unlockTimestamp?.let { AchievementFilters.store.toDate(it) },
        isNotified = !states.isStateSix(achievementEntry.state),
      )
    }
    return Achievement(
      achievementId = id,
      localizedTitle = title,
      localizedDescription = desc,
      imageUrl = iconUrl,
      status = status
    )
  }
}
