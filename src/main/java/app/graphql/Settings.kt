/*
 * Holds a settings list that may itself be null and may also contain null Setting entries.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class Settings(
    val settings: List<Setting?>?
) {
    override fun toString(): String = UnityPlayerActivity.adjustValue("3E0204170F021E36171A04040F09124F16171A04040F09125A") + settings + ')'
}
