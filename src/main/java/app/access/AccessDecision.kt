/*
 * Holds the outcome of one access check: a state, a status, an optional message and gate reason,
 * and an allowed flag that defaults to false. Equality and hashing cover all five fields, so a
 * decision can be compared by value.
 */
package app.access

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.ui.api.ProfileGateReason
import com.unity3d.player.UnityPlayerActivity

class AccessDecision(
    val resultType: AccessState,
    val status: Status,
    val message: String? = null,
    val gateReason: ProfileGateReason? = null,
    val allowed: Boolean = false,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessDecision) return false
        if (resultType != other.resultType) return false
        if (status != other.status) return false
        if (message != other.message) return false
        if (gateReason != other.gateReason) return false
        if (allowed != other.allowed) return false
        return true
    }

    /**
     * Fields are combined in declaration order with the multiplier 31, and a null message or gate
     * reason adds 0, so two decisions that compare equal always produce the same hash.
     */
    override fun hashCode(): Int {
        var result = resultType.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (gateReason?.hashCode() ?: 0)
        result = 31 * result + allowed.hashCode()
        return result
    }

    /**
     * Each label fragment is rebuilt by adjustValue on every call, and the five field values are
     * appended in declaration order.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2D18080205200406171D033F041D140B11521D040C150B5C"))
            .append(resultType).append(UnityPlayerActivity.adjustValue("42501E150F1512164F")).append(status)
            .append(UnityPlayerActivity.adjustValue("4250010E0933020401011E5043")).append(message)
            .append(UnityPlayerActivity.adjustValue("4C5C4D111C0E010C1E0B370C150B33020401011E50")).append(gateReason)
            .append(UnityPlayerActivity.adjustValue("425004122D00040D170A4D")).append(allowed).toString()
}
