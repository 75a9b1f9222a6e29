/*
 * Describes a mutation that deletes a named save slot, optionally tied to a snapshot id. It
 * supplies its response adapter, writes its two variables and identifies itself by a fixed id and
 * name. Asking for the document text always throws. Equality and hashing cover both variables.
 */
package app.graphql

import app.graphql.adapters.NgpProgressDeleteSlotAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import g5.w_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

class ProgressDeleteSlotMutation(
    val slotName: String,
    val snapShotId: String?
) : w_2<DeleteSlotData> {
    override fun adapter(): a_2<DeleteSlotData> = b_2.d(NgpProgressDeleteSlotAdapter)

    /**
     * Writes slotName and then snapShotId, each value directly after its name call. The nullable
     * snapShotId is written through a different b_2 member than slotName.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
        writer.name("slotName")
        b_2.a.toJson(writer, customScalarAdapters, slotName)
        writer.name("snapShotId")
        b_2.i.toJson(writer, customScalarAdapters, snapShotId)
    }

    override fun document(): String {
        // error throws IllegalStateException, so this method never returns normally.
        error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
    }

    override fun rootField(): CompiledField = compiledRoot("Mutation")

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressDeleteSlotMutation) return false

        if (slotName != other.slotName) return false
        if (snapShotId != other.snapShotId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = slotName.hashCode()
        // A null snapShotId adds 0. For example, slotName "a" (hash 97) with no snapshot gives 31
        // * 97 = 3007.
        result = 31 * result + (snapShotId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "NgpProgressDeleteSlotMutation(slotName=$slotName, snapShotId=$snapShotId)"

    companion object {
        const val OPERATION_ID = "d85a1249-a188-45b2-a110-e0c1ae495731"
        const val OPERATION_NAME = "NgpProgressDeleteSlot"
    }
}
