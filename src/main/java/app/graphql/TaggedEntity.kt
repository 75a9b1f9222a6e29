/*
 * Pairs a required name with a required set of leaderboard entries.
 */
package app.graphql

import app.graphql3.LeaderboardEntries
import com.unity3d.player.UnityPlayerActivity

data class TaggedEntity(
        val name: String,
        val entity: LeaderboardEntries
) {
    /**
     * The prefix and the separator both come from adjustValue, with name, entity and a closing ')'
     * placed between and after them.
     */
    override fun toString() =
            UnityPlayerActivity.adjustValue("231F1F042B0F13171B0B03453E31151E15170011000453") + name +
                    UnityPlayerActivity.adjustValue("425001040F0502171001111F052B0F13171B0B0350") + entity +
                    ')'
}
