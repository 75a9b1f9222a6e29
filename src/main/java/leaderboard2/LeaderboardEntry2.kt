/*
 * Holds one ranked leaderboard entry, exposes it through LeaderboardEntryInfo and builds a Profile
 * from its id and display name.
 */
package leaderboard2

import com.netflix.games.player.profiles.Profile
import com.unity3d.player.UnityPlayerActivity
import leaderboard.LeaderboardEntryInfo

/**
 * Leaderboard entry.
 *
 * @property profile profile built from [profileId] and [displayName]
 */
data class LeaderboardEntry2(
    val rank: Int,
    val count: Int,
    val timestamp: Long,
    val profileId: String,
    val displayName: String?,
) : LeaderboardEntryInfo {
    /**
     * Declared in the class body, so equals, hashCode and copy ignore it; it is built once per
     * instance.
     */
    val profile = Profile(profileId, displayName)

    /**
     * Concatenates adjustValue results with each field in turn; a null displayName prints as
     * "null".
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("22150C050B13050A131C14280F1A131E2C1F1E1C451101120E111B011E50") + rank +
            UnityPlayerActivity.adjustValue("42501F00000A5A") + count +
            UnityPlayerActivity.adjustValue("42501E0201130258") + timestamp +
            UnityPlayerActivity.adjustValue("42501D0D0F1802173B0A4D") + profileId +
            UnityPlayerActivity.adjustValue("4250050000050B004F") + displayName + ')'
}
