/*
 * Resets and re-sends stored achievement entries for one player, then for every other player the
 * repository returns. For each player, syncAchievements reports the entries that pass the store
 * filters and stores them again as locked. syncGroup then reads the player's entries again, sends
 * them in chunks through a receipt sender and routes each result. partitionResults sorts the
 * results into three lists, processBatches writes those lists to the repository and updateEntries
 * reports them through the cache. The reset must come first, because syncGroup only sees the reset
 * copies after insertAll has stored them.
 */
package app.achievements.sync

import android.os.SystemClock
import app.achievements.db.AchievementRepository
import app.achievements.db.AchievementState
import app.achievements.log.AchievementCacheApi
import app.achievements.log.AchievementEventReporter
import app.achievements3.AchievementFilters
import app.achievements3.AchievementStatus2
import achievements.AchievementNetwork
import achievements.AchievementProviderImpl
import achievements.AchievementReceiptSender
import achievements.AchievementResult
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity

class AchievementSync2 {
    companion object {
        /**
         * The given player is handled first, then each other name from getAll, so that player is
         * not processed twice. Players are handled one at a time because each suspend call
         * finishes before the next starts.
         */
        suspend fun syncOthers(
            playerId: String,
            repository: AchievementRepository,
            achievementProvider: AchievementNetwork,
            cache: AchievementCacheApi
        ) {
            syncAchievements(playerId, repository, cache)
            syncGroup(playerId, repository, achievementProvider, cache)
            repository.getAll().filter {
                it != playerId
            }.forEach { player ->
                syncAchievements(player, repository, cache)
                syncGroup(player, repository, achievementProvider, cache)
            }
        }

        private suspend fun syncAchievements(
            playerId: String,
            repository: AchievementRepository,
            cache: AchievementCacheApi
        ) {
            val achievements = repository.getByName(playerId)
            // An empty list ends here, with no reports and no writes.
            if (achievements.isEmpty()) return

            // Only entries passing the store filters are reported and reset to locked
            val unsentAchievements = achievements.filter {
                AchievementFilters.store.matchesTimestamp(it.unlockTimestamp)
                        && AchievementFilters.store.matchesRetryCount(it.unlockRetryCount)
            }

            // Each selected entry gives one report and one reset copy. For an entry with
            // unlockRetryCount 3, the report carries 3 as delayTimeMs and the stored copy carries
            // 0, with both timestamps cleared. The cache must also be an AchievementEventReporter,
            // or the cast throws ClassCastException.
            val updatedEntries = unsentAchievements
                .map { achievement ->

                    (cache as AchievementEventReporter).reportDelayedDelivery(
                        delayTimeMs = achievement.unlockRetryCount,
                        responseCode = UnityPlayerActivity.adjustValue("2B223F2E3C3E332C3F2B34322E3B35"),
                        achievements = listOf(achievement.name),
                        metadata = repository.buildMetadata(playerId, listOf(achievement.name))
                    )

                    achievement.copy(
                        unlockTimestamp = null,
                        notificationTimestamp = null,
                        state = AchievementState.LOCKED,
                        unlockRetryCount = 0,
                        notifyRetryCount = 0,
                        lockedSortOrder = 0
                    )
                }

            // Entries that failed the filters are left as they were.
            repository.insertAll(updatedEntries)
        }

        private suspend fun syncGroup(
            playerId: String,
            repository: AchievementRepository,
            achievementProvider: AchievementNetwork,
            cache: AchievementCacheApi
        ) {
            // This read comes after syncAchievements, so it returns the reset copies that were
            // just inserted.
            val unsentAchievements = repository.getByName(playerId)
            if (unsentAchievements.isEmpty()) return

            Log.debug(
                UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A3E120B1E011306"),
                UnityPlayerActivity.adjustValue("1D1503052F16060C063B1E010E0D0A22131700041E2E0831150A14071C0841") + playerId
            )
            // Send in chunks of 10 and log how long each chunk took
            val chunks = unsentAchievements.chunked(10)
            // For 23 entries, chunked(10) gives chunks of 10, 10 and 3. Each chunk is sent, timed
            // and partitioned before the next one starts.
            chunks.forEach { chunk ->
                val startSendTime = SystemClock.elapsedRealtime()
                val graphQLRepository =
                    (achievementProvider as AchievementProviderImpl).graphQLRepository
                val finalResult =
                    if (graphQLRepository != null) {

                        AchievementReceiptSender(
                            playerId,
                            chunk,
                            graphQLRepository,
                            achievementProvider.achievementClient
                        ).send()

                    } else {
                        // Without a GraphQL repository nothing is sent. Every entry in the chunk
                        // becomes a Failure with ERROR_PLATFORM_NOT_INITIALIZED, a status that
                        // sortResult does not list.
                        chunk.map { achievement ->
                            AchievementResult.Failure(
                                AchievementStatus2.ERROR_PLATFORM_NOT_INITIALIZED,
                                achievement
                            )
                        }
                    }

                // Both readings come from elapsedRealtime, so the difference is in milliseconds
                // and is not affected by wall-clock changes. A send that starts at 5000 and ends
                // at 5320 logs 320.
                val endSendTime = SystemClock.elapsedRealtime()

                val stats =
                    playerId + UnityPlayerActivity.adjustValue("4E05030D01020C455A") + chunk.size +
                            UnityPlayerActivity.adjustValue("4750190E010A47") + (endSendTime - startSendTime) +
                            UnityPlayerActivity.adjustValue("4E1D1E")
                Log.debug(UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A3E120B1E011306"), stats)
                // Results are handled per chunk, so the repository writes for one chunk finish
                // before the next chunk is sent.
                partitionResults(finalResult, cache, repository, playerId)
            }
        }

        private suspend fun partitionResults(
            sendResults: List<AchievementResult>,
            cache: AchievementCacheApi,
            repository: AchievementRepository,
            playerId: String
        ) {
            val unsentAchievements = mutableListOf<AchievementEntry>()
            val achievementsToRemove = mutableListOf<AchievementEntry>()
            val achievementKeys = mutableListOf<AchievementEntry>()
            // With no results, nothing is written or reported.
            if (sendResults.isEmpty()) return

            sendResults.forEach {
                it.sortResult(
                    unsentAchievements,
                    achievementsToRemove,
                    achievementKeys,
                )
            }

            processBatches(
                unsentAchievements,
                achievementsToRemove,
                achievementKeys,
                playerId,
                repository
            )

            updateEntries(unsentAchievements, achievementsToRemove, cache, playerId, repository)
        }

        /**
         * Reports each OK entry and each removed entry once, using the entry's unlockRetryCount as
         * delayTimeMs. The two lists use different response codes. The ERROR_INTERNAL list is not
         * passed in.
         */
        private suspend fun updateEntries(
            unsentAchievements: List<AchievementEntry>,
            achievementsToRemove: List<AchievementEntry>,
            cache: AchievementCacheApi,
            playerId: String,
            repository: AchievementRepository
        ) {
            // ERROR_INTERNAL entries get one more attempt counted by processBatches but are not
            // reported here.
            unsentAchievements.forEach {
                (cache as AchievementEventReporter).reportDelayedDelivery(
                    delayTimeMs = it.unlockRetryCount,
                    responseCode = UnityPlayerActivity.adjustValue("213B"),
                    achievements = listOf(it.name),
                    metadata = repository.buildMetadata(playerId, listOf(it.name))
                )
            }

            // processBatches has already deleted these entries from the repository, so the reports
            // use the copies held in this list.
            achievementsToRemove.forEach {
                (cache as AchievementEventReporter).reportDelayedDelivery(
                    delayTimeMs = it.unlockRetryCount,
                    responseCode = UnityPlayerActivity.adjustValue("2B223F2E3C3E322B39203F3A2F3120242D3B2B26282C2B2F33"),
                    achievements = listOf(it.name),
                    metadata = repository.buildMetadata(playerId, listOf(it.name))
                )
            }
        }

        // Sorts a send result into the list matching its status
        fun AchievementResult.sortResult(
            unsentAchievements: MutableList<AchievementEntry>,
            achievementsToRemove: MutableList<AchievementEntry>,
            achievementKeys: MutableList<AchievementEntry>
        ) {
            // A result with a null achievement is dropped in every branch. Any status not listed
            // here is ignored, so its entry is neither written, deleted nor retried.
            when (status) {
                AchievementStatus2.OK -> {
                    achievement?.let { unsentAchievements.add(it) }
                }
                AchievementStatus2.ERROR_UNKNOWN_ACHIEVEMENT,
                AchievementStatus2.ERROR_ARCHIVED_ACHIEVEMENT -> {
                    achievement?.let { achievementsToRemove.add(it) }
                }
                AchievementStatus2.ERROR_INTERNAL -> {
                    achievement?.let { achievementKeys.add(it) }
                }

                else -> {
                }
            }
        }

        /**
         * Each repository call runs only when its list is non-empty, so a chunk whose results all
         * fall to the ignored branch writes nothing. OK entries are inserted again, unknown or
         * archived ones are deleted, and ERROR_INTERNAL ones get addUnlockRetry by name for this
         * player.
         */
        private suspend fun processBatches(
            unsentAchievements: List<AchievementEntry>,
            achievementsToRemove: List<AchievementEntry>,
            achievementKeys: List<AchievementEntry>,
            playerId: String,
            repository: AchievementRepository
        ) {
            if (unsentAchievements.isNotEmpty()) {
                repository.insertEntries(unsentAchievements)
            }
            if (achievementsToRemove.isNotEmpty()) {
                repository.deleteEntries(achievementsToRemove)
            }
            if (achievementKeys.isNotEmpty()) {
                repository.addUnlockRetry(playerId, achievementKeys.map { it.name })
            }
        }

        /**
         * Wraps a name in an Achievement with true as its second argument; no other code in this
         * class calls it.
         */
        fun createAchievement(name: String) = Achievement(name, true)
    }
}
