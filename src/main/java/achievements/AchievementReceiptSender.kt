package achievements

import app.achievements.db.AchievementState
import app.achievements.log.AchievementCacheApi
import app.achievements.log.AchievementEventReporter
import app.achievements3.AchievementStatus2
import app.artwork2.NGPAchievement_UnlockInput
import app.graphql.AchievementUnlock
import app.graphql.UnlockAchievementsMutation
import cache.ProfileCacheKey
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

/**
 * Sends the unlock receipts of a profile's entries in one mutation, and gives one result per
 * entry that the reply names.
 */
class AchievementReceiptSender(
    private val profileGuid: String,
    private val databaseEntries: List<AchievementEntry>,
    private val graphQLRepository: GraphQLRepository,
    private val achievementClient: AchievementCacheApi
) {
    suspend fun send(): List<AchievementResult> {
        val inputs = databaseEntries.map { NGPAchievement_UnlockInput(it.name, AchievementUtils.idempotentKey()) }
        return try {
            val response = graphQLRepository.mutate(UnlockAchievementsMutation(inputs), ProfileCacheKey.DEFAULT, profileGuid)
            toUnlockResults(response.data?.ngpAchievement_unlock)
        } catch (e: ApolloException) {
            val status = if (e is ApolloNetworkException) AchievementStatus2.ERROR_NETWORK else AchievementStatus2.ERROR_INTERNAL
            (achievementClient as AchievementEventReporter)
                .reportError(status, AchievementActionType.achievementUnlock, databaseEntries.toString(), e)
            databaseEntries.map { AchievementResult.Failure(status, it) }
        }
    }

    private fun toUnlockResults(unlocks: List<AchievementUnlock>?): List<AchievementResult> {
        // An empty reply leaves every entry unsent, so the syncs keep it for the next attempt.
        if (unlocks.isNullOrEmpty()) {
            return databaseEntries.map { AchievementResult.Failure(AchievementStatus2.ERROR_UNAVAILABLE, it) }
        }
        return unlocks.mapNotNull { unlock ->
            val success = unlock.onUnlockSuccess
            val unknown = unlock.onUnknownAchievementError
            val archived = unlock.onArchivedAchievementError
            val name = success?.achievementName ?: unknown?.achievementName ?: archived?.achievementName
            val entry = AchievementNotifier.findAchievement(name, databaseEntries) ?: return@mapNotNull null
            when {
                success != null -> AchievementResult.Success(
                    entry.copy(
                        unlockTimestamp = AchievementUtils.toTimestamp(
                            success.unlockedAt.toString(), AchievementActionType.achievementUnlock, entry.name, achievementClient
                        ),
                        state = AchievementState.UNLOCKED_NOTIFY_USER
                    )
                )
                unknown != null -> AchievementResult.Failure(AchievementStatus2.ERROR_UNKNOWN_ACHIEVEMENT, entry, unknown.message)
                else -> AchievementResult.Failure(AchievementStatus2.ERROR_ARCHIVED_ACHIEVEMENT, entry, archived?.message)
            }
        }
    }
}
