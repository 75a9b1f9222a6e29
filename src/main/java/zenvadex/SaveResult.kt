/*
 * Holds the outcome of one save-slot sync call: a SyncStatus, the slot and request identifiers,
 * and an optional revision, payload, error message and last-modified value, all set once at
 * construction.
 */
package zenvadex

import app.alrenex.SyncStatus
import com.unity3d.player.UnityPlayerActivity

data class SaveResult(
    val status: SyncStatus,
    val slotId: String,
    val revision: String?,
    val data: String?,
    val errorMessage: String?,
    val reqUuid: String,
    val lastModified: String?,
) {
    /**
     * Each field follows a label string from UnityPlayerActivity.adjustValue, and a null field
     * prints as the text null because Kotlin string concatenation renders null that way.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("230519001A0434091D1A2208121E0E091617460208121E0E0916173D040C151B125A") + status +
            UnityPlayerActivity.adjustValue("42501E0D01152E014F") + slotId +
            UnityPlayerActivity.adjustValue("42500E141C13020B063D1E0C111D0908113B0A4D") + revision +
            UnityPlayerActivity.adjustValue("42500F001D045151211A02040F095C") + data +
            UnityPlayerActivity.adjustValue("425008131C0E1521171D131F081E150E0A1C53") + errorMessage +
            UnityPlayerActivity.adjustValue("42501F041F140216063B05040553") + reqUuid +
            UnityPlayerActivity.adjustValue("42501F04030E130026071D08121A000A154F") + lastModified + ')'
}
