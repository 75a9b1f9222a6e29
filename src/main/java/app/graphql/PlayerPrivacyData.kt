/*
 * Holds a player's privacy level as a ParsedId value, with a toString whose prefix is produced by
 * adjustValue.
 */
package app.graphql

import app.artwork2.ParsedId
import com.unity3d.player.UnityPlayerActivity

data class PlayerPrivacyData(
    val privacyLevel: ParsedId
)
{
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("211E23263E221500131A152A0003080902250B123E0E0D0A0211330D1308121D35080E1700360C08021415005A1C150C12010F5A") +
                "$privacyLevel)"

    /**
     * The hash depends only on privacyLevel.
     */
    override fun hashCode(): Int =
        privacyLevel.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerPrivacyData) return false
        return privacyLevel === other.privacyLevel
    }
}
