package leaderboard2

import com.unity3d.player.UnityPlayerActivity
import leaderboard.LeaderboardPageInfo

data class LeaderboardPage2(
    val startCursor: String?,
    val endCursor: String?,
    val hasNext: Boolean,
    val hasPrevious: Boolean,
    val entries: List<LeaderboardEntry2>,
) : LeaderboardPageInfo {
    /**
     * Replaces the generated toString. Entries print through each LeaderboardEntry2's own
     * toString, and a null startCursor or endCursor prints as "null".
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("22150C050B13050A131C143D0009042E080202581E150F131326071C03021353") + startCursor +
            UnityPlayerActivity.adjustValue("4250080F0A22121701010250") + endCursor +
            UnityPlayerActivity.adjustValue("425005001D2F021D063E110A0453") + hasNext +
            UnityPlayerActivity.adjustValue("425005001D31150004071F18123E0000004F") + hasPrevious +
            UnityPlayerActivity.adjustValue("425001040F0502171001111F052B0F13171B0B0350") + entries + ')'
}
