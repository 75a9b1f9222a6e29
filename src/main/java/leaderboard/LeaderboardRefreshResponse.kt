package leaderboard

/** A leaderboard's name, size and dates, as the fetchers read them. */
interface LeaderboardRefreshInfo

/** A leaderboard's information, null unless it was read, with the request's status. */
data class LeaderboardRefreshResponse(val refreshInfo: LeaderboardRefreshInfo?, val status: LeaderboardStatus)

/** Answers a request for a leaderboard's information. */
fun interface LeaderboardInfoCallback {
    fun onResult(response: LeaderboardRefreshResponse)
}
