/*
 * Fetches the previous occurrence of one named leaderboard through the user agent's GraphQL
 * repository and turns the reply into a LeaderboardRefreshResponse. fetch sends the query, casts
 * the data and reads the value's typename and leaderboard, then branches on the typename. The info
 * typename gives SUCCESS with built info, or UNKNOWN when fields are missing. The
 * previous-occurrence typename gives NOT_AVAILABLE, and any other value is logged and gives
 * UNKNOWN.
 */
package leaderboard

import app.artwork2.LeaderboardInfoTypename
import app.artwork2.LeaderboardPrevOccurrenceTypename
import app.graphql.LeaderboardInfoPrevOccurrenceData
import app.graphql.LeaderboardInfoPrevOccurrenceQuery
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard2.LeaderboardInfoImpl
import com.apollographql.apollo3.exception.ApolloException

class LeaderboardInfoPrevOccurrenceRequester(
  val userAgent: UserAgent,
  val leaderboardName: String
) {

  suspend fun fetch(): LeaderboardRefreshResponse {
    val response = userAgent.graphQLRepository.query(
      LeaderboardInfoPrevOccurrenceQuery(leaderboardName)
    )

    // response.data must be LeaderboardInfoPrevOccurrenceData; a null or other type makes this
    // cast throw before the try.
    val responseData = response.data as LeaderboardInfoPrevOccurrenceData
    val valueToken = responseData.value
    // Each read here is null-safe, so a null value makes typeName null, which reaches the else
    // branch and is logged as an unknown typename.
    val typeName = valueToken?.__typename
    val leaderboard = valueToken?.onNGPLeaderboard
    val totalPlayerEntries = leaderboard?.totalPlayerEntries

    // This uses the same mapping as LeaderboardInfoRequester, but for the previous-occurrence
    // query. A caught ApolloException is logged and returns REQUEST_FAILED.
    try {
      return when (typeName) {
        LeaderboardInfoTypename.type.name -> {
          // Both fields are needed to build the info; for example, a leaderboard whose
          // totalPlayerEntries is null gives UNKNOWN with no info rather than an error.
          if (leaderboard == null || totalPlayerEntries == null) {
            LeaderboardRefreshResponse(null, LeaderboardStatus.UNKNOWN)
          } else {
            // Each date becomes a string, or null if recurringState, its entries or the date
            // itself is null; the !! relies on the totalPlayerEntries check above.
            val info = LeaderboardInfoImpl(
              leaderboard.name,
              leaderboard.totalPlayerEntries!!,
              leaderboard.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
              leaderboard.recurringState?.recurringStateEntries?.startDate?.toString(),
            )
            LeaderboardRefreshResponse(info, LeaderboardStatus.SUCCESS)
          }
        }

        LeaderboardPrevOccurrenceTypename.type.name -> {
          // This typename is not logged and returns no info.
          LeaderboardRefreshResponse(null, LeaderboardStatus.NOT_AVAILABLE)
        }

        else -> {
          Log.error("nf_leaderboard_RequestLeaderboardInfoPrevOccurrence", "Unknown typename: $typeName")
          LeaderboardRefreshResponse(null, LeaderboardStatus.UNKNOWN)
        }
      }
    } catch (e: ApolloException) {
      Log.error("nf_leaderboard_RequestLeaderboardInfoPrevOccurrence", "ApolloException ${e.localizedMessage}")
      // A caught exception yields status ERROR with null info.
      return LeaderboardRefreshResponse(null, LeaderboardStatus.ERROR)
    }
  }
}
