package com.netflix.games.social

import android.content.Context
import zenvadex.ZenvaDexRepository
import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.SocialGetPresenceStart
import com.netflix.cl.model.event.discrete.game.SocialListFriendsStart
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.user.UserAgent
import gamelog.GameLogger
import app.logging.AccessClientBase
import app.logging.LogSink
import app.social3.SocialUiAgent
import app.social2.SocialSink
import app.graphql2.PlayerPresenceFetcher
import app.graphql2.PresenceLoader
import app.graphql2.SocialPlayerEntry2

/**
 * @brief Loads the player's friends and the presence info of other players.
 */
internal class SocialService(
    appContext: Context,
    private val userAgent: UserAgent,
    private val socialAgent: SocialUiAgent,
    private val logger: GameLogger,
    tag: String,
    private val socialCl: SocialSink,
): SessionState, AccessClientBase {

    override fun getTag(): String {
        return "nf_socialServiceImpl"
    }

    override fun getLogger(): LogSink? {
        return logger
    }

    private fun mapFriends(result: NetflixResult): NetflixResult {
        val data = result.data as List<SocialPlayerEntry2>?
        if (result.error != null || data == null) {
            return NetflixResult.withError(result.error?.code ?: -1, result.error?.message)
        }

        val list = mutableListOf<Profile>()
        data.forEach {
            list.add(Profile(ucid = it.ucid, firstName = it.handle))
        }
        return NetflixResult.withData(list)
    }

    /**
     * @brief Queries the GraphQL repository to fetch the presence info of the given players,
     * @param playerIds - A List of playerIds to request presence info on.
     * @return NetflixResult Result from the query.
     */
    suspend fun fetchPresence(playerIds: List<String>): NetflixResult {
        val startTime = System.currentTimeMillis()
        val sessionTag = ZenvaDexRepository.jankSessionTag
        Logger.logEvent(
            SocialGetPresenceStart(
                playerIds.toTypedArray(),
                sessionTag,
                NetflixPlatformProvider.getGamePlaySessionId()
            )
        )
        if (userAgent.getCurrentProfileGuid() == null) {
            return NetflixResult.withError(-3, "player not selected").also {
                socialCl.reportPresence(0, it, sessionTag)
            }
        }

        if (!socialAgent.isSocialEnabled) {
            return NetflixResult.withError(-9, "feature not supported").also {
                socialCl.reportPresence(0, it, sessionTag)
            }
        }

        val result = try {
            PlayerPresenceFetcher(userAgent.graphQLRepository, playerIds).fetchPlayerPresences()
        } catch (e: Exception) {
            logInfo("Failed ${e.message}")
            when (e) {
                is IllegalStateException -> NetflixResult.withError(-2, e.message)
                else -> NetflixResult.withError(-1, e.message)
            }
        }
        val stopTime = System.currentTimeMillis()
        val timeTaken = stopTime - startTime

        socialCl.reportPresence(timeTaken, result, sessionTag)
        return result
    }

    /**
     * @brief Queries the GraphQL repository to fetch the user's list of connections,
     * @return NetflixResult Result from the query.
     */
    suspend fun fetchFriends(): NetflixResult {

        val startTime = System.currentTimeMillis()
        val sessionTag = ZenvaDexRepository.jankSessionTag
        Logger.logEvent(SocialListFriendsStart(sessionTag, NetflixPlatformProvider.getGamePlaySessionId()))

        val currentPlayerGuid = userAgent.getCurrentProfileGuid()
        if (currentPlayerGuid == null) {
            return NetflixResult.withError(-3, "player not selected").also {
                socialCl.reportFriendsList(0, it, sessionTag)
            }
        }

        if (!socialAgent.isSocialEnabled) {
            return NetflixResult.withError(-9, "feature not supported").also {
                socialCl.reportFriendsList(0, it, sessionTag)
            }
        }

        val result = try {
            PresenceLoader(userAgent.graphQLRepository, currentPlayerGuid, sessionTag).loadPresences().let {
                mapFriends(it)
            }
        } catch (e: Exception) {
            logInfo("Failed ${e.message}")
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
        socialAgent.addEventHandler(eventHandler)
    }

    fun unregisterEventHandler(eventHandler: SocialEventHandler) {
        socialAgent.removeEventHandler(eventHandler)
    }
}
