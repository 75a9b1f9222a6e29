/*
 * Holds query response data listing progress slots as NamedPayload items. Equality and hashing
 * follow the list, so two instances match only when they have equal elements in the same order.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

data class ProgressSlotsData(
        val ngpProgress_slots: List<NamedPayload>)
    : Query.Data
{
    override fun hashCode(): Int =
        ngpProgress_slots.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProgressSlotsData) return false
        if (ngpProgress_slots != other.ngpProgress_slots) return false
        return true
    }

    override fun toString(): String =
        "Data(ngpProgress_slots=$ngpProgress_slots)"
}
