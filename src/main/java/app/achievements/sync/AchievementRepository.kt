/*
 * Loads a profile's achievements and exposes their counts and filtered lists, keeping a local
 * store in step with the network. Each public entry reads the current profile from the user agent.
 * The observers start a background refresh and return store flows at once, while loadAchievements
 * waits for the refresh and then reads the store directly. The shared refreshAchievements fetches
 * only when the network is available and writes to the store only on an OK status, so a failed
 * fetch leaves stored entries as they were.
 */
package app.achievements.sync

import android.content.Context
import achievements.AchievementListFetcher
import achievements.AchievementListResult
import achievements.AchievementNetwork
import achievements.AchievementProviderImpl
import com.netflix.games.progression.achievements.Achievement
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import app.achievements3.AchievementStatus2 as AchievementStatus
import app.achievements3.FailureResult
import app.achievements3.SuccessResult
import com.netflix.mediaclient.util.NetworkUtils
import app.achievements.db.AchievementStateCompanion
import app.achievements.db.AchievementRepository as DatabaseManager
import app.achievements.AchievementFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Holds no mutable state of its own; every call reads the profile fresh from userAgent, so a null
 * agent or profile gives a failure or an empty result.
 */
internal class AchievementRepository(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val databaseManager: DatabaseManager,
    private val achievementNetwork: AchievementNetwork,
) {
    /**
     * Returns either a SuccessResult holding the mapped list or a FailureResult holding a status,
     * hence the Any type.
     */
    suspend fun loadAchievements(forceRefresh: Boolean): Any {
        val achievementList = mutableListOf<Achievement>()
        val currentProfileId = userAgent?.currentProfileGuid
            ?: return FailureResult(AchievementStatus.ERROR_USER_PROFILE_NOT_SELECTED)
        // Kept to detect a profile switch while loading
        val initialProfileGuid = userAgent.currentProfileGuid
        // With forceRefresh set, the first value from observeByName is checked before refreshing;
        // zero or less returns ERROR_NETWORK without any fetch.
        if (forceRefresh) {
            val achievementCount = databaseManager.observeByName(currentProfileId).first()
            if (achievementCount <= 0) {
                return FailureResult(AchievementStatus.ERROR_NETWORK)
            }
        }
        refreshAchievements(
            profileGuid = currentProfileId,
            context = context,
            repository = databaseManager,
            network = achievementNetwork,
        )

        // Read after the refresh has finished, so entries synced just now are included; each
        // becomes an Achievement whose flag comes from isLockedOrHidden on its state.
        val achievements = databaseManager.findEntry(currentProfileId)
        achievements.forEach {
            achievementList.add(
                Achievement(
                    it.name,
                    AchievementStateCompanion.isLockedOrHidden(it.state)
                )
            )
        }

        databaseManager.dumpEntries(currentProfileId)
        // The refresh and the reads suspend, so the profile can change in between; if it did, the
        // collected list is dropped.
        return if (userAgent.currentProfileGuid == initialProfileGuid) {
            SuccessResult(achievementList)
        } else {
            FailureResult(AchievementStatus.ERROR_INTERRUPTED_BY_PROFILE_SWITCH)
        }
    }

    /**
     * With no profile, the flow emits a single zero count and no refresh starts.
     */
    internal fun observeCounts(): Flow<AchievementCount> {
        val currentProfileId = userAgent?.currentProfileGuid
        return currentProfileId?.let {
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements(
                    currentProfileId,
                    context,
                    databaseManager,
                    achievementNetwork,
                )
            }
            // Emits a new AchievementCount whenever either store flow emits, with observeKey's
            // value first and observeByName's second; nothing is emitted until both flows have
            // produced a value.
            combine(
                databaseManager.observeKey(currentProfileId),
                databaseManager.observeByName(currentProfileId)
            ) { unlocked, total ->
                AchievementCount(unlocked, total)
            }
        } ?: flowOf(AchievementCount(0, 0))
    }

    /**
     * With no profile, the flow emits one empty list; otherwise the filtered store flow is
     * returned without waiting for the launched refresh.
     */
    internal fun observeAchievements(filter: AchievementFilter): Flow<List<AchievementEntry>> {
        val currentProfileId = userAgent?.currentProfileGuid
        return currentProfileId?.let { profileGuid ->
            CoroutineScope(Dispatchers.IO).launch {
                refreshAchievements(
                    profileGuid,
                    context,
                    databaseManager,
                    achievementNetwork,
                )
            }
            databaseManager.observeFiltered(profileGuid, filter)
        } ?: flowOf(emptyList())
    }

    internal companion object {
        internal suspend fun refreshAchievements(
            profileGuid: String?,
            context: Context,
            repository: DatabaseManager,
            network: AchievementNetwork,
        ) {
            // When there is no network, this returns silently, and callers go on reading whatever
            // the store already holds.
            if (NetworkUtils.isNetworkUnavailable(context)) {
                return
            }
            Log.debug(
                UnityPlayerActivity.adjustValue("001632000D090E00040B1D080F1A12380A020B020C15070E0922171A"),
                "refreshAchievements"
            )
            // A null profileGuid leaves result null, so nothing is synced; the cast throws if
            // network is not an AchievementProviderImpl.
            val result = profileGuid?.let {
                (network as AchievementProviderImpl).run {
                    // Without a graphQLRepository, a failure with ERROR_PLATFORM_NOT_INITIALIZED
                    // takes the place of the fetch.
                    graphQLRepository?.let {
                        AchievementListFetcher(
                            profileGuid,
                            it,
                            achievementClient
                        ).fetchAchievements()
                    } ?: AchievementListResult.AchievementListFailure(
                        AchievementStatus.ERROR_PLATFORM_NOT_INITIALIZED, emptyList()
                    )
                }
            }
            // Only an OK status with a non-null achievements list reaches syncEntries.
            if (result?.status == AchievementStatus.OK) {
                result.achievements?.let { repository.syncEntries(it) }
            }
        }
    }
}
