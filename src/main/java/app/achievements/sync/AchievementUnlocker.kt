package app.achievements.sync

import android.content.Context
import achievements.AchievementNetwork
import achievements.AchievementProviderImpl
import achievements.AchievementReceiptSender
import app.achievements.db.AchievementRepository
import app.achievements.db.AchievementState
import app.achievements.db.AchievementStateCompanion
import app.achievements.log.AchievementCacheApi
import app.achievements3.AchievementFilters
import app.achievements3.AchievementResult
import app.achievements3.AchievementStatus2
import app.achievements3.Failure
import app.achievements3.Success
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.first

/**
 * Unlocks achievements of the current profile, either offline or by sending a receipt to the server.
 */
class AchievementUnlocker(
    val context: Context,
    val userAgent: UserAgent,
    val databaseManager: AchievementRepository,
    val achievementNetwork: AchievementNetwork
) {
    /**
     * Unlock an achievement.
     *
     * @param achievementName the name of the achievement to unlock.
     * @param isOffline `true` to always enter an offline state, `false` to try to
     *                            unlock the achievement against the server first.
     */
    suspend fun unlock(achievementName: String, isOffline: Boolean): AchievementResult {
        // Without a selected profile nothing is read or written, and the failure carries a plain
        // achievement built from the name.
        val profileGuid = userAgent.getCurrentProfileGuid()
            ?: return Failure(AchievementStatus2.ERROR_USER_PROFILE_NOT_SELECTED, achievementFor(achievementName))

        return if (isOffline) {
            unlockOffline(profileGuid, achievementName)
        } else {
            // This is read again so the check after the server call can tell whether the profile
            // changed while this function was suspended.
            val previousProfileGuid = userAgent.getCurrentProfileGuid()
            // This refreshes only when the profile has no stored entries yet, so the lookup below
            // can find the name.
            syncAchievement(profileGuid)
            // Only the first entry matching the name is used.
            val achievement = databaseManager.findEntriesIn(profileGuid, listOf(achievementName)).firstOrNull()
                ?: return Failure(AchievementStatus2.ERROR_UNKNOWN_ACHIEVEMENT, achievementFor(achievementName))
            // An entry already in a notified state is reported as a success, with no database
            // write and no receipt.
            if (AchievementStateCompanion.isNotifiedState(achievement.state)) {
                return Success(
                    Achievement(
                        name = achievement.name,
                        isLocked = AchievementStateCompanion.isLockedOrHidden(achievement.state)
                    )
                )
            }

            // Entries awaiting the remote side keep their state.
            val unlockedEntry = if (AchievementStateCompanion.isAwaitingServer(achievement.state)) {
                achievement
            } else {
                // Unlike the offline path, the notification timestamp is cleared here instead of
                // being set to the current time.
                achievement.copy(
                    notificationTimestamp = null,
                    state = AchievementState.LOCKED_AWAIT_SERVER_UNLOCK
                )
            }

            // The pending state is stored before the receipt is sent, and handleServerResults
            // later overwrites or deletes this entry.
            databaseManager.insert(unlockedEntry)

            val databaseEntries = listOf(unlockedEntry)
            // The network must be an AchievementProviderImpl, because this cast throws for any
            // other implementation.
            val network = achievementNetwork as AchievementProviderImpl
            val graphQLRepository = network.graphQLRepository
            // Without a GraphQL repository, every entry gets ERROR_PLATFORM_NOT_INITIALIZED, which
            // handleServerResults stores back as LOCKED.
            val serverResults = if (graphQLRepository == null) {
                databaseEntries.map {
                    achievements.AchievementResult.Failure(
                        status = AchievementStatus2.ERROR_PLATFORM_NOT_INITIALIZED,
                        achievement = it
                    )
                }
            } else {
                val sender = AchievementReceiptSender(
                    profileGuid = profileGuid,
                    databaseEntries = databaseEntries,
                    graphQLRepository = graphQLRepository,
                    achievementClient = network.achievementClient
                )
                sender.send()
            }
            handleServerResults(serverResults, profileGuid, unlockedEntry)
                .run {
                    // Database writes made above stay in place, and only the returned result is
                    // replaced.
                    if (userAgent.getCurrentProfileGuid() != previousProfileGuid) {
                        // The profile changed while unlocking, so an interruption is reported.
                        Failure(AchievementStatus2.ERROR_INTERRUPTED_BY_PROFILE_SWITCH, achievementFor(achievementName))
                    } else {
                        this
                    }
                }
        }
    }

    suspend fun handleServerResults(
        results: List<achievements.AchievementResult>,
        profileGuid: String,
        databaseEntry: AchievementEntry
    ): AchievementResult {

        if (results.isEmpty()) {
            // No result for the receipt.
            return Failure(AchievementStatus2.ERROR_UNKNOWN_ACHIEVEMENT, achievementFor(databaseEntry.name))
        }
        // Handle the response for the first receipt.
        val result = results.first()

        // Only one receipt is sent from unlock, so only the first result is handled.
        val unlockResult = when (result.status) {
            AchievementStatus2.OK -> {
                val achievement = result.achievement
                // An OK status without an achievement is still reported as a failure carrying
                // status OK.
                if (achievement != null) {
                    databaseManager.insert(achievement)
                    databaseManager.dumpEntries(profileGuid)
                    Success(
                        Achievement(
                            name = achievement.name,
                            isLocked = AchievementStateCompanion.isLockedOrHidden(achievement.state)
                        )
                    )
                } else {
                    Failure(result.status, achievementFor(databaseEntry.name))
                }
            }
            AchievementStatus2.ERROR_UNKNOWN_ACHIEVEMENT,
            AchievementStatus2.ERROR_ARCHIVED_ACHIEVEMENT -> {
                // Unknown or archived achievements are removed from the database.
                val sendReceiptResultName = result.achievement?.name
                // The entry is deleted by the name the server returned, so nothing is deleted when
                // the result carries no achievement.
                if (sendReceiptResultName != null) {
                    databaseManager.deleteById(profileGuid, sendReceiptResultName)
                }

                Failure(result.status, achievementFor(databaseEntry.name))
            }
            else -> {
                // Store the entry as locked.
                val newEntry = databaseEntry.copy(
                    notificationTimestamp = AchievementFilters.store.currentTimeMillis(),
                    state = AchievementState.LOCKED
                )
                // This replaces the LOCKED_AWAIT_SERVER_UNLOCK entry written by unlock, with a
                // fresh timestamp.
                databaseManager.insert(newEntry)
                Failure(result.status, achievementFor(databaseEntry.name))
            }
        }

        return unlockResult
    }

    /**
     * Unlocks an achievement without contacting the server. Unlockable entries are moved to
     * LOCKED_AWAIT_SERVER_UNLOCK rather than directly to their final state.
     */
    suspend fun unlockOffline(profileGuid: String, achievementName: String): AchievementResult {
        Log.debug(TAG, "unlockOffline $achievementName")
        val previousProfileGuid = userAgent.getCurrentProfileGuid()
        // If the fetch fails, the result is reported as an unknown achievement rather than a
        // separate error.
        if (!databaseManager.fetchAll()) {
            return Failure(AchievementStatus2.ERROR_UNKNOWN_ACHIEVEMENT, achievementFor(achievementName))
        }
        val entries =
            databaseManager.findEntriesIn(
                profileGuid = profileGuid,
                list = listOf(achievementName)
            )
        if (entries.isEmpty()) {
            return Failure(AchievementStatus2.ERROR_UNKNOWN_ACHIEVEMENT, achievementFor(achievementName))
        }
        // Entries that are not unlockable are left unchanged, and the rest get the current time as
        // their notification timestamp.
        val entryResults = entries
            .filter { AchievementStateCompanion.isLockedOrHidden(it.state) }
            .map {
                it.copy(
                    notificationTimestamp = AchievementFilters.store.currentTimeMillis(),
                    state = AchievementState.LOCKED_AWAIT_SERVER_UNLOCK
                )
            }

        return if (entryResults.isEmpty()) {
            // None of the entries can be unlocked, so the stored entry is reported.
            val item = entries.first()
            Success(
                Achievement(
                    name = item.name,
                    isLocked = AchievementStateCompanion.isLockedOrHidden(item.state)
                )
            )
        } else {
            // The database is written only when at least one entry changed.
            databaseManager.insertEntries(entryResults)
            val item = entryResults.first()
            Success(
                Achievement(
                    name = item.name,
                    isLocked = AchievementStateCompanion.isLockedOrHidden(item.state)
                )
            )
        }.run {
            if (userAgent.getCurrentProfileGuid() != previousProfileGuid) {
                // The profile changed while unlocking, so an interruption is reported.
                Failure(AchievementStatus2.ERROR_INTERRUPTED_BY_PROFILE_SWITCH, achievementFor(achievementName))
            } else {
                this
            }
        }
    }

    /**
     * Refreshes the profile's achievements when none are stored yet.
     */
    suspend fun syncAchievement(profileGuid: String) {

        // Only the first emitted count is read, and any count above zero skips the refresh.
        if (databaseManager.observeByName(profileGuid).first() > 0) return

        app.achievements.sync.AchievementRepository.refreshAchievements(
            profileGuid = profileGuid,
            context = context,
            repository = databaseManager,
            network = achievementNetwork
        )
    }

    companion object {
        private const val TAG = "nf_achievement_unlock"

        /**
         * Builds the [Achievement] reported with a failed unlock.
         */
        fun achievementFor(achievementName: String): Achievement = Achievement(achievementName, false)

        /**
         * Sends the receipts of the profile's entries still awaiting a server unlock.
         */
        suspend fun syncOthers(
            profileGuid: String,
            databaseManager: AchievementRepository,
            achievementNetwork: AchievementNetwork,
            cacheApi: AchievementCacheApi
        ) {
            // Without a GraphQL repository this returns silently, but the cast still throws for a
            // network that is not an AchievementProviderImpl.
            val graphQLRepository = (achievementNetwork as AchievementProviderImpl).graphQLRepository ?: return
            val pendingEntries = databaseManager.getByName(profileGuid)
            // With no pending entries, no sender is created and no request is made.
            if (pendingEntries.isEmpty()) return
            // Here the cache API is passed as the achievement client, while unlock passes the
            // network's own client.
            AchievementReceiptSender(
                profileGuid = profileGuid,
                databaseEntries = pendingEntries,
                graphQLRepository = graphQLRepository,
                achievementClient = cacheApi
            ).send()
        }
    }
}
