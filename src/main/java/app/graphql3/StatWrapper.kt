/*
 * Holds a stat name together with two optional nested results.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

data class StatWrapper(
    val statName: String,
    val statType: OnNGPAchievement_Unlocked?,
    val range: AchievementLocked?,
) : t_2 {
    /**
     * The text is a label, statName, a label, statType, a label, range and a closing paren. Every
     * label comes from adjustValue.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2F1305080B1702081700043E150F1512165A312F19181E0409041F0B4D"))
            .append(statName)
            .append(UnityPlayerActivity.adjustValue("4250020F2026372411061908170B0C020B063125030D01020C001653"))
            .append(statType)
            .append(UnityPlayerActivity.adjustValue("4250020F2026372411061908170B0C020B06313C020205040358"))
            .append(range).append(')').toString()
}
