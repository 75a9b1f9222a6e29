package app.graphql

data class NgpLeaderboardData3(val ngpLeaderboard: NgpLeaderboard?) : g5.a0_2.a_2 {
    /**
     * The label reads Data. A null ngpLeaderboard appears as "null".
     */
    override fun toString(): String = "Data(ngpLeaderboard=" + ngpLeaderboard + ")"
}
