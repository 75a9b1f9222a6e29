package app.graphql

import g5.a0_2

/**
 * Response data holder; a null ngpLeaderboard prints as "null" in toString.
 */
data class NgpLeaderboardData2(
  val ngpLeaderboard: NgpLeaderboard2?
) : a0_2.a_2 {
  override fun toString(): String {
    return "Data(ngpLeaderboard=$ngpLeaderboard)"
  }
}
