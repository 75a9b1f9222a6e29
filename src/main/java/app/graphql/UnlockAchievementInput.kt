/*
 * Input for unlocking an achievement, made of a name, an idempotency key and an unlock time typed
 * Any. toString builds its labels from adjustValue strings.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

/**
 * unlockedAt accepts any value, and toString prints it through that object's own toString.
 */
data class UnlockAchievementInput(val achievementName: String, val idempotentKey: String, val unlockedAt: Any) {
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("211E23263E20040D1B0B06080C0B0F133A27001C020205321206110B031E490F020F0C1718150004001529041F0B4D"))
            .append(achievementName).append(UnityPlayerActivity.adjustValue("425004050B0C170A060B1E192A0B185A")).append(idempotentKey)
            .append(UnityPlayerActivity.adjustValue("4250180F020E040E170A31195C")).append(unlockedAt).append(')').toString()
}
