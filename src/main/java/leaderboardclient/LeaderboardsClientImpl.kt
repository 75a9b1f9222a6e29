package leaderboardclient

import app.leaderboard.fetch.LeaderboardDirectionCoroutine
import app.leaderboard.fetch.LeaderboardLoadCoroutine
import app.leaderboard.fetch.LeaderboardLoader
import app.leaderboard.fetch.LeaderboardPageCoroutine
import app.leaderboard.fetch.LeaderboardRefreshCoroutine
import app.leaderboard.fetch.LeaderboardRepository
import app.result.DefaultLogSink
import com.netflix.cl.model.game.LeaderboardService
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.progression.leaderboards.FetchDirection
import com.netflix.games.progression.leaderboards.LeaderboardEntry
import com.netflix.games.progression.leaderboards.LeaderboardInfo
import com.netflix.games.progression.leaderboards.LeaderboardOption
import com.netflix.games.progression.leaderboards.LeaderboardPage
import com.netflix.games.progression.leaderboards.LeaderboardsApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import leaderboard.LeaderboardInfoResult
import leaderboard.LeaderboardStatus
import leaderboard2.LeaderboardEntry2
import leaderboard2.LeaderboardInfoImpl
import leaderboard2.LeaderboardPage2

/**
 * The leaderboards API of a game: each call runs its request on this scope, and the answer, on
 * the main thread, becomes the game's result: the data on SUCCESS, else the status's error code
 * with its name.
 */
class LeaderboardsClientImpl(
    private val repository: LeaderboardRepository,
    logger: DefaultLogSink,
    tag: String,
    override val coroutineContext: CoroutineContext,
) : LeaderboardsApi, CoroutineScope {

    override fun getLeaderboardInfo(leaderboardName: String, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardInfo>) {
        launch {
            LeaderboardRefreshCoroutine(repository, leaderboardName, LeaderboardService.getLeaderboardInfo, { response ->
                callback.onResult(toResult(response.status) {
                    val info = response.refreshInfo as LeaderboardInfoImpl
                    LeaderboardInfo(info.leaderboardName ?: leaderboardName, info.count)
                })
            }, leaderboardOption).execute()
        }
    }

    override fun getPlayerCentricLeaderboardEntries(
        leaderboardName: String,
        maxEntries: Int,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    ) {
        launch {
            LeaderboardPageCoroutine(
                repository, leaderboardName, LeaderboardService.getEntriesAroundCurrentPlayer,
                { callback.onResult(toPageResult(it)) }, leaderboardOption, maxEntries
            ).execute()
        }
    }

    override fun getPlayerLeaderboardEntry(leaderboardName: String, leaderboardOption: LeaderboardOption, callback: Callback<LeaderboardEntry?>) {
        launch {
            LeaderboardLoadCoroutine(repository, leaderboardName, LeaderboardService.getCurrentPlayerEntry, { response ->
                callback.onResult(toResult(response.status) { (response.entry as LeaderboardEntry2?)?.let(::toEntry) })
            }, leaderboardOption).execute()
        }
    }

    override fun getTopLeaderboardEntries(
        leaderboardName: String,
        maxEntries: Int,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    ) {
        launch {
            LeaderboardLoader(
                repository, leaderboardName, LeaderboardService.getTopEntries,
                { callback.onResult(toPageResult(it)) }, leaderboardOption, maxEntries
            ).load()
        }
    }

    override fun getMoreLeaderboardEntries(
        leaderboardName: String,
        cursor: String,
        maxEntries: Int,
        direction: FetchDirection,
        leaderboardOption: LeaderboardOption,
        callback: Callback<LeaderboardPage>,
    ) {
        launch {
            LeaderboardDirectionCoroutine(
                repository, leaderboardName, LeaderboardService.getMoreEntries,
                { callback.onResult(toPageResult(it)) }, leaderboardOption, cursor, maxEntries, direction
            ).execute()
        }
    }

    private fun <T> toResult(status: LeaderboardStatus, data: () -> T): NetflixResult<T> =
        if (status == LeaderboardStatus.SUCCESS) NetflixResult.withData(data())
        else NetflixResult.withError(status.errorCode, status.name)

    /** A page's cursors are kept only where the page says that more entries lie that way. */
    private fun toPageResult(result: LeaderboardInfoResult): NetflixResult<LeaderboardPage> =
        toResult(result.status) {
            val page = result.page as LeaderboardPage2
            LeaderboardPage(
                page.entries.map(::toEntry),
                page.startCursor.takeIf { page.hasPrevious },
                page.endCursor.takeIf { page.hasNext },
            )
        }

    private fun toEntry(entry: LeaderboardEntry2): LeaderboardEntry =
        LeaderboardEntry(entry.count, entry.rank, entry.timestamp, entry.profile)
}
