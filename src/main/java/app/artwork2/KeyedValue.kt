package app.artwork2

import com.unity3d.player.UnityPlayerActivity
import api.Artwork

data class KeyedValue(
    val primary: String,
    val secondary: String,
    val options: Artwork,
) {
    /**
     * Each label prefix passes through adjustValue on every call, and options is printed through
     * its own toString.
     */
    override fun toString(): String = StringBuilder(UnityPlayerActivity.adjustValue("221F0A0800221500160B1E19080F0D144D071D151F2D01060E0B3B0A4D")).append(primary)
        .append(UnityPlayerActivity.adjustValue("42501D001D12100A000A4D")).append(secondary)
        .append(UnityPlayerActivity.adjustValue("42500E0E1B0F13170B2D1F090453")).append(options).append(')').toString()
}
