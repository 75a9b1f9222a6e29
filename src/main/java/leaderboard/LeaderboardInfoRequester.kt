/*
 * Fetches info for one named leaderboard through the user agent's GraphQL repository and turns the
 * reply into a LeaderboardRefreshResponse. fetch sends the query, casts its data, and reads the
 * payload's typename and leaderboard. The typename then picks the status: SUCCESS with built info,
 * UNKNOWN when needed fields are missing or the typename is not recognized, and NOT_AVAILABLE for
 * the previous-occurrence typename.
 */
package leaderboard

import app.artwork2.LeaderboardInfoTypename
import app.artwork2.LeaderboardPrevOccurrenceTypename
import app.graphql.LeaderboardInfoData
import app.graphql.LeaderboardInfoQuery
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard2.LeaderboardInfoImpl
import com.apollographql.apollo3.exception.ApolloException

class LeaderboardInfoRequester(
  val userAgent: UserAgent,
  val leaderboardName: String
) {

  suspend fun fetch(): LeaderboardRefreshResponse {
    val response = userAgent.graphQLRepository.query(LeaderboardInfoQuery(leaderboardName))

    // response.data must be LeaderboardInfoData; a null or other type makes this cast throw.
    val responseData = response.data as LeaderboardInfoData
    val payload = responseData.payload
    // A null payload leaves typeName null, which falls to the else branch and is logged.
    val typeName: String? = payload?.typename
    val leaderboard = payload?.leaderboard
    val totalPlayerEntries: Int? = leaderboard?.totalPlayerEntries

    // A caught ApolloException is logged and reported as REQUEST_FAILED with no info.
    return try {
      // The when is the value of the try, so whichever branch runs supplies the response that
      // fetch returns.
      when (typeName) {
        LeaderboardInfoTypename.type.name -> {
          // For example, a leaderboard with totalPlayerEntries 10 builds info and gives SUCCESS,
          // while a null leaderboard or count gives UNKNOWN with no info.
          if (leaderboard == null || totalPlayerEntries == null) {
            LeaderboardRefreshResponse(null, LeaderboardStatus.UNKNOWN)
          } else {
            val info = LeaderboardInfoImpl(
              leaderboard.name,
              leaderboard.totalPlayerEntries!!,
              leaderboard.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
              leaderboard.recurringState?.recurringStateEntries?.startDate?.toString(),
            )
            LeaderboardRefreshResponse(info, LeaderboardStatus.SUCCESS)
          }
        }

        LeaderboardPrevOccurrenceTypename.type.name ->
          LeaderboardRefreshResponse(null, LeaderboardStatus.NOT_AVAILABLE)

        else -> {
          Log.error("nf_leaderboard_RequestLeaderboardInfo", "Unknown typename: $typeName")
          LeaderboardRefreshResponse(null, LeaderboardStatus.UNKNOWN)
        }
      }
    } catch (e: ApolloException) {
      Log.error("nf_leaderboard_RequestLeaderboardInfo", "ApolloException ${e.localizedMessage}")
      // Caught exceptions give status ERROR and null info.
      LeaderboardRefreshResponse(null, LeaderboardStatus.ERROR)
    }
  }
}
