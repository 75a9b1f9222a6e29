package app.achievements.sync

import achievements.AchievementNetwork
import achievements.AchievementNotifier
import achievements.AchievementProviderImpl
import achievements.AchievementResult
import app.achievements.db.AchievementRepository
import app.achievements.db.AchievementState
import app.achievements.log.AchievementCacheApi
import app.achievements3.AchievementFilters
import app.achievements3.AchievementStatus2
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.mobile.AchievementReadReceipt
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.service.NetflixPlatformProvider

/**
 * Syncs achievement data for one or more profiles.
 *
 * [syncAchievements] processes the current profile first, then all
 * other profiles sequentially — within each profile, entries are
 * processed via [processBatch].
 */
object AchievementSync {
    /** Notifies the server and updates local state based on the result. */
    @Suppress("ReturnCount")
    private suspend fun processBatch(
        profileId: String,
        repo: AchievementRepository,
        network: AchievementNetwork,
        cache: AchievementCacheApi,
    ) {
        val entries = repo.loadEntry(profileId)
        // A profile with no entries makes no network calls and logs no events.
        if (entries.isEmpty()) {
            return
        }
        sendReadReceipts(profileId, entries, repo, network, cache)
    }

    /** Notifies the server for each batch, processes results, and emits read receipts. */
    private suspend fun sendReadReceipts(
        profileId: String,
        entries: List<AchievementEntry>,
        repo: AchievementRepository,
        network: AchievementNetwork,
        @Suppress("UnusedParameter") cache: AchievementCacheApi,
    ) {
        // Notifies at most 10 entries per call. For example, 23 entries become batches of 10, 10
        // and 3, and each batch is persisted before the next one is sent.
        for (batch in entries.chunked(10)) {
            // Throws ClassCastException when the network is any other AchievementNetwork
            // implementation. The cast runs again for every batch.
            val provider = network as AchievementProviderImpl
            val graphQlRepo = provider.graphQLRepository
            val notifyResults =
                if (graphQlRepo != null) {
                    AchievementNotifier(
                        profileId = profileId,
                        achievementsToNotify = batch,
                        graphQLRepository = graphQlRepo,
                        achievementClient = provider.achievementClient,
                    ).notifyAchievements()
                } else {
                    // Without a GraphQL repository, every entry in the batch still gets one
                    // failure result, so classify sees each entry exactly once.
                    batch.map {
                        AchievementResult.Failure(
                            status = AchievementStatus2.ERROR_PLATFORM_NOT_INITIALIZED,
                            achievement = it,
                        )
                    }
                }

            // These lists are created fresh for each batch, so one batch's results never carry
            // into the next.
            val toInsert = mutableListOf<AchievementEntry>()
            val toDelete = mutableListOf<AchievementEntry>()
            val toRemove = mutableListOf<AchievementEntry>()
            if (notifyResults.isNotEmpty()) {
                for (result in notifyResults) {
                    with(AchievementSync2) { result.sortResult(toInsert, toDelete, toRemove) }
                }
                processResults(
                    toInsert = toInsert,
                    toDelete = toDelete,
                    toRemove = toRemove,
                    profileId = profileId,
                    repo = repo,
                )
            }

            // Read receipts go only to entries classified for insertion, one event per entry. They
            // are logged after those entries have been written.
            for (entry in toInsert) {
                val metadata = repo.buildMetadata(profileId, listOf(entry.name))
                Logger.logEvent(
                    AchievementReadReceipt(
                        entry.notifyRetryCount.toLong(),
                        AchievementStatus2.OK.name,
                        arrayOf(entry.name),
                        AchievementActionType.achievementReadReceipt,
                        metadata,
                        null,
                        NetflixPlatformProvider.getGamePlaySessionId(),
                    ),
                )
            }
        }
    }

    /**
     * Persists client-side state changes from a batch of notification results.
     *
     * - [toInsert] — Written to the database
     * - [toDelete] — Deleted from the database
     * - [toRemove] — Counted as one more failed attempt for the given profile
     */
    private suspend fun processResults(
        toInsert: List<AchievementEntry>,
        toDelete: List<AchievementEntry>,
        toRemove: List<AchievementEntry>,
        profileId: String,
        repo: AchievementRepository,
    ) {
        // Each empty list skips its repository call. Inserts run before deletes, and deletes run
        // before removals.
        if (toInsert.isNotEmpty()) {
            repo.insertEntries(toInsert)
        }
        if (toDelete.isNotEmpty()) {
            repo.deleteEntries(toDelete)
        }
        if (toRemove.isNotEmpty()) {
            repo.addNotifyRetry(profileId, toRemove.map { it.name })
        }
    }

    /**
     * Marks the profile's entries as [AchievementState.UNLOCKED_NOTIFIED].
     *
     * Only processes entries that pass the isTimestampValid and
     * isRetryAllowed checks from [AchievementFilters.store].
     */
    private suspend fun markUnlockedNotified(
        profileId: String,
        repo: AchievementRepository,
    ) {
        val entries = repo.loadEntry(profileId)
        if (entries.isEmpty()) return

        // Entries that fail either check are neither rewritten nor removed here, and they keep
        // their existing state.
        val validEntries =
            entries.filter {
                AchievementFilters.store.isTimestampValid(it.notificationTimestamp) &&
                    AchievementFilters.store.isRetryAllowed(it.notifyRetryCount)
            }

        repo.insertEntries(
            validEntries.map {
                // The copy changes only the state and keeps every other field of the entry.
                it.copy(
                    state = AchievementState.UNLOCKED_NOTIFIED,
                )
            },
        )
    }

    /**
     * Runs a full synchronization cycle for all managed profiles.
     *
     * The current profile is processed first, then all other profiles
     * are processed sequentially.  For each profile the process is:
     * 1. Mark unlocked → unlocked-notified
     * 2. Process all batches in one pass
     */
    @Suppress("LongParameterList")
    suspend fun syncAchievements(
        profileId: String,
        repo: AchievementRepository,
        network: AchievementNetwork,
        cache: AchievementCacheApi,
    ) {
        // Marking runs first because processBatch reloads the profile's entries and must see the
        // updated states.
        markUnlockedNotified(profileId, repo)
        processBatch(profileId, repo, network, cache)

        // Prepare other profiles
        val otherProfileIds = repo.getAll().filter { it != profileId }
        // The current profile was already handled above, so it is excluded to avoid processing it
        // twice.
        for (otherProfileId in otherProfileIds) {
            markUnlockedNotified(otherProfileId, repo)
            processBatch(otherProfileId, repo, network, cache)
        }
    }
}
