/*
 * Holds two optional strings, with a custom toString replacing the data class default.
 */
package app.artwork2

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Optional

public data class ValuePairInput(
    val first: Optional<String?>,
    val second: Optional<String?>,
) {
    /**
     * Joins adjustValue output for two fixed strings with each Optional's own toString, then ')'.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("20373D3102001E0000271E1D141A490E014F") + first +
            UnityPlayerActivity.adjustValue("4250050000050B004F") + second + ')'
}
