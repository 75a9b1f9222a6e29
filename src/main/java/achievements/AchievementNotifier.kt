/*
 * Marks a batch of cached achievement entries as read on the server and reports a result for each
 * entry the response matches. notifyAchievements builds one mark-as-read input per entry, sends
 * them all in a single ListInputMutation, and passes the per-item responses to toNotifyResults,
 * which matches each one back to its input entry by name. A missing profile, a caught GraphQL
 * exception or an empty response fails every input entry with the same status through
 * errorResults.
 */
package achievements

import app.achievements.db.AchievementState
import app.achievements.log.AchievementCacheApi
import app.achievements.log.AchievementEventReporter
import app.achievements3.AchievementStatus2
import achievements.AchievementUtils
import app.artwork2.AchievementMarkAsReadInput
import cache.ProfileCacheKey
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import app.graphql.AchievementUnlockedMarkAsRead
import app.graphql.ListInputMutation
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

class AchievementNotifier(
    private val profileId: String?,
    private val achievementsToNotify: List<AchievementEntry>,
    private val graphQLRepository: GraphQLRepository,
    private val achievementClient: AchievementCacheApi
) {
    companion object {
        fun findAchievement(achievementName: String?, achievementsToNotify: List<AchievementEntry>
        ): AchievementEntry? {
            // Returns the first entry whose name equals the given name, so with duplicate names
            // only the earliest is matched; no match gives null.
            return achievementsToNotify.firstOrNull { achievement ->
                achievement.name == achievementName
            }
        }

        fun errorResults(
            notifier: AchievementNotifier,
            status: AchievementStatus2,
            achievementsToNotify: List<AchievementEntry>
        ): ArrayList<AchievementResult> {
            // Produces one Failure per input entry in input order, each without a message; an
            // empty input gives an empty list.
            return arrayListOf<AchievementResult>().apply {
                achievementsToNotify.forEach {
                    add(AchievementResult.Failure(status, it, null))
                }
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun notifyAchievements(): ArrayList<AchievementResult> {
        val id = profileId ?: return errorResults(
            this,
            AchievementStatus2.ERROR_USER_PROFILE_NOT_SELECTED, achievementsToNotify
        )

        // Each entry's name is paired with its own key from AchievementUtils.idempotentKey(), and
        // the inputs follow the order of achievementsToNotify.
        val achievementDetails = arrayListOf<AchievementMarkAsReadInput>().apply {
            achievementsToNotify.forEach {
                add(
                    AchievementMarkAsReadInput(
                        it.name, AchievementUtils.idempotentKey()
                    )
                )
            }
        }

        val query = ListInputMutation(achievementDetails)
        return try {
            // The mutation is sent with the default profile cache key and the selected profile id.
            val response = graphQLRepository.mutate(query, ProfileCacheKey.DEFAULT, id)
            toNotifyResults(response.data?.achievements)
        } catch (e: GraphQLException) {
            // Network exceptions map to ERROR_NETWORK and other Apollo exceptions to
            // ERROR_INTERNAL; the report includes the whole input list as text, and then every
            // input entry fails with that status.
            val status = if (e is AuthException) {
                AchievementStatus2.ERROR_NETWORK
            } else {
                AchievementStatus2.ERROR_INTERNAL
            }

            (achievementClient as AchievementEventReporter).reportError(status,
                AchievementActionType.achievementReadReceipt, achievementsToNotify.toString(), e)
            errorResults(this, status, achievementsToNotify)
        }
    }

    internal fun toNotifyResults(ngpList: List<AchievementUnlockedMarkAsRead>?): ArrayList<AchievementResult> {
        // An absent or empty response leaves no entry to match, so all inputs fail as
        // ERROR_UNAVAILABLE.
        if (ngpList.isNullOrEmpty()) return errorResults(
            this, AchievementStatus2.ERROR_UNAVAILABLE, achievementsToNotify
        )

        return arrayListOf<AchievementResult>().apply {
            // Results follow the response order, not the input order, and only items matched to an
            // input entry produce a result. Example: inputs A and B with a success for A and an
            // unknown-achievement error for C give a single Success for A; B and C get nothing.
            ngpList.forEach { item ->
                var resultAchievement: AchievementResult? = null
                if (item.onMarkAsReadSuccess != null) {
                    val originalName = item.onMarkAsReadSuccess?.achievementName
                    val readSuccess = item.onMarkAsReadSuccess
                    val entry = findAchievement(originalName, achievementsToNotify)
                    if (readSuccess != null
                        && entry != null
                    ) {
                        if (entry.name != readSuccess.achievementName) {
                            val ise = IllegalStateException(
                                "mismatch ${entry.name} of ${readSuccess.achievementName} "
                            )
                            (achievementClient as AchievementEventReporter).reportError(
                                AchievementStatus2.ERROR_INTERNAL, AchievementActionType.achievementReadReceipt,
                                readSuccess.achievementName, ise
                            )
                        } else {
                            // On success the read time is parsed and put on a copy of the cached
                            // entry, which also moves to UNLOCKED_NOTIFIED; the input entry itself
                            // is left unchanged.
                            val readLong = AchievementUtils.toTimestamp(
                                readSuccess.readAt.toString(), AchievementActionType.achievementReadReceipt,
                                entry.name, achievementClient
                            )
                            val newAch = entry.copy(
                                notificationTimestamp = readLong,
                                state = AchievementState.UNLOCKED_NOTIFIED
                            )

                            resultAchievement = AchievementResult.Success(newAch)
                        }
                    }
                } else if (item.onUnknownAchievementError != null) {
                    val originalName = item.onUnknownAchievementError?.achievementName
                    val errMessage = item.onUnknownAchievementError?.message
                    // Unknown-achievement errors become ERROR_UNKNOWN_ACHIEVEMENT failures
                    // carrying the server message.
                    val status = AchievementStatus2.ERROR_UNKNOWN_ACHIEVEMENT

                    val entry = findAchievement(originalName, achievementsToNotify)
                    if (entry != null) {
                        resultAchievement =
                            AchievementResult.Failure(status, entry, errMessage)
                    }
                } else if (item.onAchievementLockedError != null) {
                    val originalName = item.onAchievementLockedError?.achievementName
                    val errMessage = item.onAchievementLockedError?.message
                    // A locked-achievement error is reported with the ERROR_ARCHIVED_ACHIEVEMENT
                    // status.
                    val status = AchievementStatus2.ERROR_ARCHIVED_ACHIEVEMENT

                    val entry = findAchievement(originalName, achievementsToNotify)
                    if (entry != null) {
                        resultAchievement =
                            AchievementResult.Failure(status, entry, errMessage)
                    }
                }
                // A null result means the item had no recognised variant or no matching entry, so
                // it is skipped.
                if (resultAchievement != null) {
                    add(resultAchievement)
                }
            }
        }
    }
}
