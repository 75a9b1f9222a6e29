/*
 * Pairs a game id with optional package info and formats both in toString.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

data class IndexedItem(
    val gameId: Int,
    val packageInfo: AppPackageInfo?,
) : t_2 {
    /**
     * The text is a label from adjustValue, then gameId, then a second label, then packageInfo,
     * then a closing paren.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("29110004270F141113021C0C15070E092C1C081F45060F0C022C1653"))
            .append(gameId).append(UnityPlayerActivity.adjustValue("42500C0F0A13080C16271E1E150F0D0B0406071F035C"))
            .append(packageInfo).append(')').toString()
}
