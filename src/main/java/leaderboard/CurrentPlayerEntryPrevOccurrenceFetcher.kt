/*
 * Fetches the current player's entry through the previous-occurrence query for the named
 * leaderboard and maps it to a LeaderboardResponse with an optional LeaderboardEntry2 and a
 * status. The reply is read from payload and onNgpLeaderboard.currentEntry. A live-leaderboard
 * typename leads to a second check on the entry typename, which picks SUCCESS, NOT_AVAILABLE or
 * UNKNOWN. A previous-occurrence typename gives EMPTY, and any other typename is logged and gives
 * UNKNOWN. Each call performs its own query and keeps no state.
 */
package leaderboard

import app.artwork2.LeaderboardEntryTypename
import app.artwork2.LeaderboardInfoTypename
import app.artwork2.LeaderboardNotAvailableTypename
import app.artwork2.LeaderboardPrevOccurrenceTypename
import app.graphql.LeaderboardCurrentPlayerEntryPrevOccurrenceQuery
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.apollographql.apollo3.exception.ApolloException
import leaderboard2.LeaderboardEntry2

class CurrentPlayerEntryPrevOccurrenceFetcher(
  @JvmField val userAgent: UserAgent,
  @JvmField val leaderboardName: String,
) {

  suspend fun fetchCurrentPlayerEntry(): LeaderboardResponse {
    val response = userAgent.graphQLRepository.query(
      LeaderboardCurrentPlayerEntryPrevOccurrenceQuery(leaderboardName)
    )

    // A null data or payload leaves typename null, which reaches the final logged UNKNOWN branch.
    val leaderboard = response.data?.payload

    return try {
      val typename = leaderboard?.__typename
      if (typename == LeaderboardInfoTypename.type.name) {
        // Reached only after typename matched a type name, so leaderboard cannot be null at this
        // point.
        val entry = leaderboard!!.onNgpLeaderboard?.currentEntry
        val entryType = entry?.__typename
        if (entryType == LeaderboardEntryTypename.type.name) {
          val entryData = entry!!.leaderboardEntry
          // A leaderboard-entry typename without leaderboardEntry data returns UNKNOWN silently,
          // unlike the logged branches.
          if (entryData != null) {
            LeaderboardResponse(
                LeaderboardEntry2(
                    rank = entryData.rank,
                    count = entryData.count,
                    timestamp = Defaults.companion.toLong(entryData.timestamp),
                    profileId = entryData.meta.profile.profileId,
                    displayName = entryData.meta.profile.handle?.handle?.fullHandle
                ), LeaderboardStatus.SUCCESS
            )
          } else {
            LeaderboardResponse(
                null, LeaderboardStatus.UNKNOWN
            )
          }
        } else if (entryType == LeaderboardNotAvailableTypename.type.name) {
          LeaderboardResponse(
              null, LeaderboardStatus.NOT_AVAILABLE
          )
        } else {
          Log.error(
              "nf_leaderboard_RequestCurrentPlayerEntry",
              """Unknown typename: $entryType"""
          )
          LeaderboardResponse(
              null, LeaderboardStatus.UNKNOWN
          )
        }
      } else if (typename == LeaderboardPrevOccurrenceTypename.type.name) {
        LeaderboardResponse(
            null, LeaderboardStatus.EMPTY
        )
      } else {
        Log.error(
            "nf_leaderboard_RequestCurrentPlayerEntry",
            """Unknown typename: $typename"""
        )
        LeaderboardResponse(
            null, LeaderboardStatus.UNKNOWN
        )
      }
    } catch (e: ApolloException) {
      // Only ApolloException is turned into an ERROR response; every other exception propagates to
      // the caller.
      Log.error(
          "nf_leaderboard_RequestCurrentPlayerEntry",
          """ApolloException ${e.localizedMessage}"""
      )
      LeaderboardResponse(
          null, LeaderboardStatus.ERROR
      )
    }
  }
}
