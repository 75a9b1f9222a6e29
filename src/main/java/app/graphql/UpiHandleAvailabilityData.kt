/*
 * Holds one optional upiHandleAvailability value as query response data. equals, hashCode and
 * toString depend only on it, and a null value hashes to 0.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class UpiHandleAvailabilityData(
    val upiHandleAvailability: LabeledPair?,
) : Query.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpiHandleAvailabilityData) return false

        if (upiHandleAvailability != other.upiHandleAvailability) return false

        return true
    }

    override fun hashCode(): Int = upiHandleAvailability?.hashCode() ?: 0

    override fun toString(): String = "Data(upiHandleAvailability=$upiHandleAvailability)"
}
