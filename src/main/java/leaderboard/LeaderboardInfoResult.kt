package leaderboard

/** A page of entries, as the fetchers read it. */
interface LeaderboardPageInfo

/** A page of a leaderboard's entries, null unless it was read, with the request's status. */
data class LeaderboardInfoResult(val page: LeaderboardPageInfo?, val status: LeaderboardStatus)

/** Answers a request for a page of entries. */
fun interface LeaderboardPageRequest {
    fun onResult(result: LeaderboardInfoResult)
}
