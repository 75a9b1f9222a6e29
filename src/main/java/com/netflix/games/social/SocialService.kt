/*
 * Fetches the current player's friends and other players' presence from the GraphQL repository,
 * gating and reporting each request. Both fetch methods run the same sequence. Each logs a start
 * event under a fresh session tag, returns -3 when no profile is selected or -9 when social is
 * disabled, and runs the query. Exceptions become error results, and the elapsed time and result
 * are reported to the social sink under the same tag. mapFriends converts friend entries to
 * Profile objects.
 */
package com.netflix.games.social

import android.content.Context
import alrenex.ZenvaDexHelper
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceStart
import com.netflix.cl.model.event.discrete.game.SocialListFriendsStart
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import app.logging.AccessClientBase
import app.logging.LogSink
import app.logging.ResultLogger
import app.social3.SocialUiAgent
import app.social2.SocialSink
import app.graphql2.PlayerPresenceFetcher
import app.graphql2.PresenceLoader
import app.graphql2.SocialPlayerEntry2

/**
 * @brief Loads the player's friends and the presence info of other players.
 */
internal class SocialService(
    val appContext: Context,
    private val userAgent: UserAgent,
    private val socialAgent: SocialUiAgent,
    logger: LogSink,
    tag: String,
    private val socialCl: SocialSink,
): AccessClientBase {

    override val tag: String
        get() = "nf_socialServiceImpl"

    override val logger: LogSink = logger

    /**
     * An error, or a missing data list, becomes an error result that keeps the error's code and
     * message, using -1 and a null message when there is no error object. Otherwise each entry
     * becomes a Profile of its ucid and handle, in order, and an empty list yields empty success
     * data.
     */
    private fun mapFriends(result: NetflixResult<List<SocialPlayerEntry2>>): NetflixResult<List<Profile>> {
        val data = result.data
        if (result.error != null || data == null) {
            return NetflixResult.withError(result.error?.code ?: -1, result.error?.message)
        }

        val list = mutableListOf<Profile>()
        data.forEach {
            list.add(Profile(it.ucid, it.handle))
        }
        return NetflixResult.withData(list)
    }

    /**
     * @brief Queries the GraphQL repository to fetch the presence info of the given players,
     * @param playerIds - A List of playerIds to request presence info on.
     * @return NetflixResult Result from the query.
     */
    suspend fun fetchPresence(playerIds: List<String>): NetflixResult<Map<String, PresenceInfoResult>> {
        val startTime = System.currentTimeMillis()
        // The same tag goes into the start event and the final report so the two can be matched.
        val sessionTag = ZenvaDexHelper.generateUuid()
        Logger.logEvent(
            SocialGetPresenceStart(
                playerIds.toTypedArray(),
                sessionTag,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        // The start event is already logged, so rejected calls still produce one, and both early
        // exits report a time of 0. The profile check runs first, so a call with no profile and
        // social disabled gets -3.
        if (userAgent.getCurrentProfileGuid() == null) {
            return NetflixResult.withError<Map<String, PresenceInfoResult>>(-3, "player not selected").also {
                socialCl.reportPresence(0, it, sessionTag)
            }
        }

        if (!socialAgent.isSocialEnabled) {
            return NetflixResult.withError<Map<String, PresenceInfoResult>>(-9, "feature not supported").also {
                socialCl.reportPresence(0, it, sessionTag)
            }
        }

        // Thrown failures become error results rather than escaping to the caller.
        // IllegalStateException maps to -2 and any other exception to -1, each carrying the
        // exception message.
        val result = try {
            PlayerPresenceFetcher(userAgent.graphQLRepository, playerIds).fetchPlayerPresences()
        } catch (e: Exception) {
            ResultLogger.logInfo(this, "Failed ${e.message}")
            when (e) {
                is IllegalStateException -> NetflixResult.withError(-2, e.message)
                else -> NetflixResult.withError(-1, e.message)
            }
        }
        val stopTime = System.currentTimeMillis()
        // Measured from the start of the call, so it includes the start event, the checks and the
        // query.
        val timeTaken = stopTime - startTime

        socialCl.reportPresence(timeTaken, result, sessionTag)
        return result
    }

    /**
     * @brief Queries the GraphQL repository to fetch the user's list of connections,
     * @return NetflixResult Result from the query.
     */
    suspend fun fetchFriends(): NetflixResult<List<Profile>> {

        val startTime = System.currentTimeMillis()
        val sessionTag = ZenvaDexHelper.generateUuid()
        Logger.logEvent(SocialListFriendsStart(sessionTag, NetflixPlatformProvider.getGamePlaySessionId()))

        // Kept in a local so that, once checked for null, the guid can be passed to PresenceLoader
        // below.
        val currentPlayerGuid = userAgent.getCurrentProfileGuid()
        if (currentPlayerGuid == null) {
            return NetflixResult.withError<List<Profile>>(-3, "player not selected").also {
                socialCl.reportFriendsList(0, it, sessionTag)
            }
        }

        if (!socialAgent.isSocialEnabled) {
            return NetflixResult.withError<List<Profile>>(-9, "feature not supported").also {
                socialCl.reportFriendsList(0, it, sessionTag)
            }
        }

        val result = try {
            // mapFriends runs inside the try, so an exception there also becomes a -2 or -1 error.
            PresenceLoader(userAgent.graphQLRepository, currentPlayerGuid, sessionTag).execute().let {
                mapFriends(it)
            }
        } catch (e: Exception) {
            ResultLogger.logInfo(this, "Failed ${e.message}")
            when (e) {
                is IllegalStateException -> NetflixResult.withError(-2, e.message)
                else -> NetflixResult.withError(-1, e.message)
            }
        }
        val stopTime = System.currentTimeMillis()
        val timeTaken = stopTime - startTime
        socialCl.reportFriendsList(timeTaken, result, sessionTag)
        return result
    }

    fun registerEventHandler(eventHandler: SocialEventHandler) {
        socialAgent.registerHandler(eventHandler)
    }

    fun unregisterEventHandler(eventHandler: SocialEventHandler) {
        socialAgent.unregisterHandler(eventHandler)
    }
}
