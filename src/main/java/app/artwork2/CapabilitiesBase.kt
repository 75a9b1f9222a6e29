/*
 * Wraps a base value that is always Optional.Present, with a custom toString.
 */
package app.artwork2

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Optional as Artwork

data class CapabilitiesBase(
    val base: Artwork.Present<*>,
) {
    /**
     * The text is an adjustValue prefix, then base through its own toString, then ')'.
     */
    override fun toString(): String = buildString {
        append(UnityPlayerActivity.adjustValue("3E19030E1A220615130C1901081A080216211A1103050F130336170D04040E00351500131A1D080F1A280915071A580F001D045A"))
        append(base)
        append(')')
    }
}
