package leaderboard

/** One entry of a leaderboard, as the fetchers read it. */
interface LeaderboardEntryInfo

/** The current player's entry, null unless it was read, with the request's status. */
data class LeaderboardResponse(val entry: LeaderboardEntryInfo?, val status: LeaderboardStatus)

/** Answers a request for the current player's entry. */
fun interface LeaderboardCallback {
    fun onResult(response: LeaderboardResponse)
}
