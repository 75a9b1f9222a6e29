/*
 * Failure value for a rejected deep link; its text is an adjustValue prefix, then the URL, then
 * ')'.
 */
package app.deeplink

import com.unity3d.player.UnityPlayerActivity

data class InvalidUrl(val url: String) {
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2311010701130A00163B0201491B130B58"))
            .append(url)
            .append(')')
            .toString()
}
