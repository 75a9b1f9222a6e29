/*
 * Pairs a string key with an AchievementDefinition. Its toString labels the two fields through
 * adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class KeyedValue(
    val key: String,
    val value: AchievementDefinition,
) {
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("2A150B080008130C1D0058323E1A1817001C0F1D085C") + key +
            UnityPlayerActivity.adjustValue("42500C020608021317031503152A04010C1C0704040E005C") + value + ')'
}
