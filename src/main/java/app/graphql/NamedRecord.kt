/*
 * Pairs a name with a DirectDownloadEntry value. toString joins them between strings returned by
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql

import app.graphql3.DirectDownloadEntry
import com.unity3d.player.UnityPlayerActivity

data class NamedRecord(
    val name: String,
    val value: DirectDownloadEntry
) {
    override fun toString(): String = UnityPlayerActivity.adjustValue("2D051F130B0F13361C0F001E0901154F3A2D1A091D0400000A004F") + name + UnityPlayerActivity.adjustValue("42501E0F0F11140D1D1A4D") + value + ')'
}
