package zenvadex

import app.alrenex.SyncStatus
import com.unity3d.player.UnityPlayerActivity

/**
 * Result of fetching the ids of the save slots.
 */
data class SlotListResult(val status: SyncStatus, val slots: List<String>) {
    /**
     * Labels come from adjustValue; status and slots appear through their own toString.
     */
    override fun toString(): String = UnityPlayerActivity.adjustValue("3D1C021527051437171D00020F1D044F17171D00020F1D043411131A051E5C") + status + UnityPlayerActivity.adjustValue("42501E0D01152E010153") + slots + ')'
}
