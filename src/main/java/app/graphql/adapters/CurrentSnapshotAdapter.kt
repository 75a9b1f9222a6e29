/*
 * Reads and writes SlotConflictError as JSON under the single key "currentSnapshot". The nested
 * value goes to SnapshotResultAdapter, wrapped by b_2.b and b_2.c. fromJson and toJson build that
 * same composition, so changing one side means changing the other.
 */
package app.graphql.adapters

import app.graphql.CurrentSnapshotResult
import app.graphql.SlotConflictError
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for SlotConflictError data class
 */
object CurrentSnapshotAdapter : a_2<SlotConflictError> {
    private val RESPONSE_NAMES = listOf("currentSnapshot")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): SlotConflictError {
        var currentSnapshot: CurrentSnapshotResult? = null

        // Only index 0, the "currentSnapshot" name, is stored. Any other result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentSnapshot = b_2.b(b_2.c(SnapshotResultAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing "currentSnapshot" field is not an error here; snapshot is simply null.
        return SlotConflictError(snapshot = currentSnapshot)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: SlotConflictError) {
        writer.name("currentSnapshot")
        b_2.b(b_2.c(SnapshotResultAdapter, true)).toJson(writer, customScalarAdapters, value.snapshot)
    }
}
