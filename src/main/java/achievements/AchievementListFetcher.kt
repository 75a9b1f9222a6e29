/*
 * Fetches the profile's achievement list over GraphQL and turns each server item into an
 * AchievementEntry for the cache layer. fetchAchievements checks the profile id, runs
 * AchievementsQuery, and hands the response list to mapAchievements, which works out state flags
 * and timestamps for each item. Caught failures come back as an AchievementListFailure with a
 * status rather than being thrown; exceptions outside GraphQLException are not caught here and
 * propagate to the caller.
 */
package achievements

import achievements.AchievementListResult.AchievementListFailure
import app.achievements.db.AchievementStateCompanion
import app.achievements.db.AchievementType
import app.achievements.log.AchievementCacheApi
import app.achievements.log.AchievementEventReporter
import app.achievements3.AchievementStatus2
import achievements.AchievementUtils
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import app.graphql.AchievementsQuery
import app.graphql.NgpAchievement
import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository

internal class AchievementListFetcher(
    private val profileId: String?,
    private val graphQLRepository: GraphQLRepository,
    private val achievementClient: AchievementCacheApi
) {
    companion object {
        private const val TAG = "nf_achievements_RequestAchievements"
    }

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchAchievements(): AchievementListResult {
        // Without a selected profile no request is made, and the caller gets
        // ERROR_USER_PROFILE_NOT_SELECTED.
        val id = profileId ?: return AchievementListFailure(AchievementStatus2.ERROR_USER_PROFILE_NOT_SELECTED)

        val query = AchievementsQuery()
        return try {
            val response = graphQLRepository.query(query, id)
            // A null data block or null achievements field reaches mapAchievements as null and
            // becomes ERROR_UNAVAILABLE.
            mapAchievements(id, response.data?.achievements)
        } catch (e: GraphQLException) {
            // ApolloNetworkException (imported as AuthException) maps to ERROR_NETWORK and any
            // other Apollo exception to ERROR_INTERNAL; the error is reported through the client
            // before the failure is returned.
            val status = if (e is AuthException) {
                AchievementStatus2.ERROR_NETWORK
            } else {
                AchievementStatus2.ERROR_INTERNAL
            }

            (achievementClient as AchievementEventReporter)
                .reportError(status, AchievementActionType.listAchievements, null, e)
            AchievementListFailure(status)
        }
    }

    internal fun mapAchievements(
        dynamoId: String,
        ngpList: List<NgpAchievement>?
    ): AchievementListResult {
        // Null and empty lists are treated alike, so an empty server list is reported as
        // unavailable rather than as an empty success.
        if (ngpList.isNullOrEmpty()) {
            return AchievementListFailure(AchievementStatus2.ERROR_UNAVAILABLE)
        }
        // Reading the first element is only reached after the emptiness check above, so it cannot
        // index an empty list.
        Log.debug(
            TAG,
            "got achievements from server count: ${ngpList.size}, ${ngpList[0].achievement}"
        )

        val achievements = ArrayList<AchievementEntry>(ngpList.size)
        ngpList.forEach() {
            val ngpAchievement = it.achievement

            val statObject = ngpAchievement.status.achievementStatus
            // These defaults describe a locked, visible, unread item with zero timestamps; the
            // branches below override them.
            var unlockedAt: Long = 0
            var markedReadAt: Long = 0
            var hidden = false
            var locked = true
            var read = false

            // A present statType marks the item unlocked, and a markedReadAt value also marks it
            // read. Example: unlockedAt set and markedReadAt null gives locked false, read false
            // and markedReadAt 0. If only range is present, the item stays locked and takes its
            // hidden flag from range.isHidden.
            if (statObject.statType != null) {
                statObject.statType?.unlockedAt?.let {
                    // Each timestamp is parsed from its string form by
                    // AchievementUtils.toTimestamp, which also receives the action type, item name
                    // and client.
                    unlockedAt = AchievementUtils.toTimestamp(
                        it.toString(),
                        AchievementActionType.listAchievements,
                        ngpAchievement.name,
                        achievementClient
                    )
                }
                statObject.statType?.markedReadAt?.let {
                    markedReadAt = AchievementUtils.toTimestamp(
                        it.toString(),
                        AchievementActionType.listAchievements,
                        ngpAchievement.name,
                        achievementClient
                    )
                    read = true
                }
                locked = false
            } else if (statObject.range != null) {
                val range = statObject.range
                if (range != null) {
                    hidden = range.isHidden
                }
            }

            // With no definition every display field is null, awardedAt stays 0 and the sort order
            // falls back to 0.
            val definition = ngpAchievement.definition?.value
            var awardedAt: Long = 0
            definition?.createdAt?.let {
                awardedAt = AchievementUtils.toTimestamp(
                    it.toString(),
                    AchievementActionType.listAchievements,
                    ngpAchievement.name,
                    achievementClient
                )
            }
            val name = definition?.title
            val lockedDescription = definition?.lockedDescription
            val unlockedDescription = definition?.unlockedDescription
            val lockedImageUrl = definition?.lockedIconUrl?.toString()
            val unlockedImageUrl = definition?.unlockedIconUrl?.toString()
            val sort = definition?.lockedSortOrder ?: 0

            // The read flag is passed in as the notified flag.
            val state =
                AchievementStateCompanion.getStateFromFlags(hidden = hidden, locked = locked, notified = read)

            // Entries keep the server's order; the first field is the profile id passed in as
            // dynamoId, the second is the server item name, and the type is always GOAL_BASED.
            val entity = AchievementEntry(
                dynamoId, ngpAchievement.name,
                name,
                lockedDescription,
                unlockedDescription,
                lockedImageUrl,
                unlockedImageUrl, unlockedAt, markedReadAt, awardedAt,
                AchievementType.GOAL_BASED, null, 0L, state, 0, 0, sort
            )

            achievements.add(entity)
        }

        return AchievementListResult.Success(achievements)
    }
}
