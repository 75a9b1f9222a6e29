/*
 * Pairs a local and a remote Slot, and either may be null.
 */
package app.zenvadex

import com.netflix.nfgsdk.internal.zenvadex.db.Slot

data class SlotTuple(
    val local: Slot?,
    val remote: Slot?
)
