/*
 * Holds a typename string and two optional results, one for access and one for a denied-access
 * error. All three fields take part in equals, and hashCode folds them with the 31 multiplier,
 * where a null field adds 0.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class NgpAccessGrant(
    val typename: String,
    val onNgpAccess: NamedValue2?,
    val onNgpAccessDeniedError: ProgressValidationError?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpAccessGrant) return false

        if (typename != other.typename) return false
        if (onNgpAccess != other.onNgpAccess) return false
        if (onNgpAccessDeniedError != other.onNgpAccessDeniedError) return false

        return true
    }

    override fun hashCode(): Int {
        var result = typename.hashCode()
        result = 31 * result + (onNgpAccess?.hashCode() ?: 0)
        result = 31 * result + (onNgpAccessDeniedError?.hashCode() ?: 0)
        return result
    }

    /**
     * Joins adjustValue results with typename and both optional fields, then closes with a
     * parenthesis; a null field prints as null.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("20171D311C0E0017171D033212020E134D2D310414110B0F06081753") + typename +
            UnityPlayerActivity.adjustValue("4250020F202637350001171F041D1238361E010450") + onNgpAccess +
            UnityPlayerActivity.adjustValue("4250020F202637350001171F041D12383313021909001A08080B371C02021353") + onNgpAccessDeniedError + ")"
}
