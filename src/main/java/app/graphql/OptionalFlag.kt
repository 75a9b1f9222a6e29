/*
 * Pairs an optional StringScalar value with an optional enabled flag.
 */
package app.graphql

import app.artwork2.StringScalar
import com.unity3d.player.UnityPlayerActivity

data class OptionalFlag(val value: StringScalar?, val enabled: Boolean?) {
    /**
     * toString puts two strings returned by UnityPlayerActivity.adjustValue before value and
     * before enabled, in that order, and ends with ')'; a null field appends as the text null.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2B1E19081A0D0208170004450F0F0C0216020F13085C"))
            .append(value).append(UnityPlayerActivity.adjustValue("4250080F0F030B001653")).append(enabled).append(')')
            .toString()
}
