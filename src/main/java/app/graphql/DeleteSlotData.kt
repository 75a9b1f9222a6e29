/*
 * Holds the response data of the slot-deletion mutation as one nullable deleteSlot result, and
 * equality, hashing and toString all depend on that field alone.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class DeleteSlotData(
    val deleteSlot: NgpAccessCheckResult?)
    : Mutation.Data
{
    // The nullable hashCode extension returns 0 when deleteSlot is null.
    override fun hashCode(): Int =
        deleteSlot.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteSlotData) return false
        if (deleteSlot != other.deleteSlot) return false
        return true
    }

    override fun toString(): String =
        "Data(ngpProgress_deleteSlot=$deleteSlot)"
}
