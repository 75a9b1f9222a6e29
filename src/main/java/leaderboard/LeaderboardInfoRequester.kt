package leaderboard

import app.artwork2.LeaderboardInfoTypename
import app.artwork2.LeaderboardPrevOccurrenceTypename
import app.graphql.LeaderboardInfoQuery
import app.graphql.PlayerPayload
import model.LeaderboardRefreshResponse
import model.LeaderboardStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import leaderboard2.LeaderboardInfo2
import com.apollographql.apollo3.exception.ApolloException

class LeaderboardInfoRequester(
  val userAgent: UserAgent,
  val leaderboardName: String
) {

  suspend fun fetch(): LeaderboardRefreshResponse {
    val response = userAgent.graphQLRepository.query(LeaderboardInfoQuery(leaderboardName))

    // response.data must be PlayerPayload; a null or other type makes this cast throw.
    val responseData = response.data as PlayerPayload
    val payload = responseData.payload
    val typeName: String? = payload?.typename
    val leaderboard = payload?.leaderboard
    val totalPlayerEntries: Int? = leaderboard?.totalPlayerEntries

    // A caught ApolloException is logged and reported as REQUEST_FAILED with no info.
    return try {
      when (typeName) {
        LeaderboardInfoTypename.typename.value -> {
          // The !! below depends on this null check of totalPlayerEntries. A missing leaderboard
          // or count gives UNKNOWN_ERROR, not SUCCESS.
          if (leaderboard == null || totalPlayerEntries == null) {
            LeaderboardRefreshResponse(null, LeaderboardStatus.UNKNOWN_ERROR)
          } else {
            // Both dates stay null when any link in recurringState is missing.
            val info = LeaderboardInfo2(
              leaderboard.name,
              leaderboard.totalPlayerEntries!!,
              leaderboard.recurringState?.recurringStateEntries?.nextStartDate?.toString(),
              leaderboard.recurringState?.recurringStateEntries?.startDate?.toString(),
            )
            LeaderboardRefreshResponse(info, LeaderboardStatus.SUCCESS)
          }
        }

        // The previous-occurrence typename yields UNAVAILABLE with no info, not an error.
        LeaderboardPrevOccurrenceTypename.typename.value ->
          LeaderboardRefreshResponse(null, LeaderboardStatus.UNAVAILABLE)

        else -> {
          // Any other typename is logged as UNKNOWN_ERROR, including null when payload is missing.
          Log.error("nf_leaderboard_RequestLeaderboardInfo", "Unknown typename: $typeName")
          LeaderboardRefreshResponse(null, LeaderboardStatus.UNKNOWN_ERROR)
        }
      }
    } catch (e: ApolloException) {
      Log.error("nf_leaderboard_RequestLeaderboardInfo", "ApolloException ${e.localizedMessage}")
      LeaderboardRefreshResponse(null, LeaderboardStatus.REQUEST_FAILED)
    }
  }
}
