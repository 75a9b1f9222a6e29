/*
 * Reads and writes an NgpDeleteSlotProgress made of two required strings, slotClientId and
 * lastSnapshotId, both handled by b_2.a. fromJson collects them in any order until selectName
 * returns an index outside the list. writeValue writes them back under the same names,
 * slotClientId first.
 */
package app.graphql.adapters

import app.graphql.NgpDeleteSlotProgress
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object SlotSnapshotAdapter : a_2<NgpDeleteSlotProgress> {

    private val RESPONSE_NAMES = listOf(
        "slotClientId", 
        "lastSnapshotId")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpDeleteSlotProgress {
        var slotClientId: String? = null
        var lastSnapshotId: String? = null
        // A repeated key overwrites the earlier value, since each match simply reassigns the
        // variable.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> slotClientId = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> lastSnapshotId = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. A missing one makes !! throw NullPointerException, even if the
        // other was read.
        return NgpDeleteSlotProgress(
            slotClientId = slotClientId!!,
            lastSnapshotId = lastSnapshotId!!
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NgpDeleteSlotProgress) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: g_2, customScalarAdapters: m_2, value: NgpDeleteSlotProgress) {
        writer.name("slotClientId")
        b_2.a.toJson(writer, customScalarAdapters, value.slotClientId)
        writer.name("lastSnapshotId")
        b_2.a.toJson(writer, customScalarAdapters, value.lastSnapshotId)
    }
}
