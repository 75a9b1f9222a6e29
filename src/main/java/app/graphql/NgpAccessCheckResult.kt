/*
 * Groups a required name with three optional parts: session info, access and error. equals
 * compares all four fields, and hashCode folds them in the same order with the 31 multiplier,
 * where each null part adds 0.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class NgpAccessCheckResult(
    val name: String,
    val sessionInfo: NgpProgressSlotConflictError?,
    val access: NgpDeleteSlotProgress?,
    val error: ErrorWithDescription?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpAccessCheckResult) return false

        if (name != other.name) return false
        if (sessionInfo != other.sessionInfo) return false
        if (access != other.access) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (sessionInfo?.hashCode() ?: 0)
        result = 31 * result + (access?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds the text by joining the results of UnityPlayerActivity.adjustValue on fixed strings
     * with each field in declaration order, then a closing parenthesis; a null field prints as
     * null.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("20171D311C0E0017171D0332050B0D0211173D1C0215463E38110B1E15030003045A") + name +
            UnityPlayerActivity.adjustValue("4250020F202637350001171F041D1238361E01042E0E00070B0C111A351F1301135A") + sessionInfo +
            UnityPlayerActivity.adjustValue("4250020F202637350001171F041D12382117021519043D0D0811211B130E041D125A") + access +
            UnityPlayerActivity.adjustValue("4250020F202637350001171F041D12383313021909001A08080B371C02021353") + error + ")"
}
