/*
 * Runs one GraphQL query for the current player's entry on the named leaderboard and turns the
 * typed reply into a LeaderboardResponse that holds either a LeaderboardEntry2 or null, plus a
 * status. The outer typename picks the case: a live leaderboard is inspected further, a
 * previous-occurrence result gives EMPTY, and anything else is logged and gives UNKNOWN. For a
 * live leaderboard, the entry's own typename then selects SUCCESS, NOT_AVAILABLE or UNKNOWN. No
 * state is kept between calls, so each call issues a fresh query.
 */
package leaderboard

import app.artwork2.LeaderboardEntryTypename
import app.artwork2.LeaderboardInfoTypename
import app.artwork2.LeaderboardNotAvailableTypename
import app.artwork2.LeaderboardPrevOccurrenceTypename
import app.graphql.LeaderboardCurrentPlayerEntryQuery
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.apollographql.apollo3.exception.ApolloException
import leaderboard2.LeaderboardEntry2

class CurrentPlayerEntryFetcher(
  @JvmField val userAgent: UserAgent,
  @JvmField val leaderboardName: String,
) {

  suspend fun fetchCurrentPlayerEntry(): LeaderboardResponse {
    val response = userAgent.graphQLRepository.query(
      LeaderboardCurrentPlayerEntryQuery(leaderboardName)
    )

    // If data or ngpLeaderboard is null, typename below is null and the code falls through to the
    // logged UNKNOWN branch.
    val leaderboard = response.data?.ngpLeaderboard

    return try {
      val typename = leaderboard?.typename
      if (typename == LeaderboardInfoTypename.type.name) {
        // This branch runs only when typename equalled a type name, which means leaderboard was
        // not null.
        val entry = leaderboard!!.onNgpLeaderboard?.value
        val entryType = entry?.__typename
        if (entryType == LeaderboardEntryTypename.type.name) {
          val entryData = entry!!.leaderboardEntry
          // An entry typed as a leaderboard entry but lacking its fragment data gives UNKNOWN,
          // with nothing logged.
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
          // Any entry typename other than the two checked above, null included, is logged here.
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
      // Only an ApolloException raised inside the try becomes ERROR. Any other exception, such as
      // a non-numeric timestamp rejected by toLong, leaves the method.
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
