/*
 * Maps the game's remote status category to an SDK status, fetched through StatusFetcher with the
 * category name logged. It returns MAINTENANCE for maintenance, an error status with
 * GAME_UNAVAILABLE for shutdown, and OK otherwise. Any throwable during the fetch is logged and
 * also yields OK, so a failed request is treated the same as a healthy game.
 */
package app.session2

import app.artwork.GraphQLArtworkRepository
import app.artwork2.GamingMetadata as GameStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import platform.activity.BaseStatus
import platform.activity.ErrorStatus
import platform.activity.StatusConstants

internal class ResolveStatusCoroutine(private val owner: GameSyncManager) {
    private companion object {
        var errorMessage: String = ""

        var logTag: String = ""

        var statusPrefix: String = ""

        var illegalStateMessage: String = ""

        var startMessage: String = ""

        init {
            initStrings()
        }

        @JvmStatic
        fun initStrings() {
            errorMessage = TokenFetchCoroutine.decode("")
            logTag = TokenFetchCoroutine.decode("")
            statusPrefix = TokenFetchCoroutine.decode("")
            illegalStateMessage = TokenFetchCoroutine.decode("")
            startMessage = TokenFetchCoroutine.decode("")
        }
    }

    suspend operator fun invoke(): BaseStatus {
        val tag = statusPrefix
        return try {
            Log.debug(logTag, startMessage)
            val gameStatus = StatusFetcher(owner.getGraphQLRepository() as GraphQLArtworkRepository).fetch()?.category
            Log.debug(logTag, "${tag}${gameStatus?.name}")
            // A null fetch result or a null category falls to the else branch, so it also gives
            // OK.
            when (gameStatus) {
                GameStatus.MAINTENANCE -> StatusConstants.MAINTENANCE
                GameStatus.SHUTDOWN -> ErrorStatus(StatusCode.GAME_UNAVAILABLE)
                else -> StatusConstants.OK
            }
        } catch (throwable: Throwable) {
            // This catches Throwable, not only Exception, so errors end here too and still return
            // OK.
            Log.errorFormat(logTag, errorMessage, throwable)
            StatusConstants.OK
        }
    }
}
