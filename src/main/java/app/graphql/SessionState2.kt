/*
 * Bundles a required label with three nullable parts: a PublicUser, a ScopedPayload and an
 * OnNgpPublicUserLookupError.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class SessionState2(val label: String, val primary: PublicUser?, val secondary:
ScopedPayload?, val tertiary: OnNgpPublicUserLookupError?) {
    /**
     * toString puts a string from adjustValue before each of label, primary, secondary and
     * tertiary, in that order, then appends ')'; reordering the appends would pair a string with
     * the wrong field.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("20171D311B030B0C113B030813463E38110B1E15030003045A"))
            .append(label).append(UnityPlayerActivity.adjustValue("4250020F20263735070C1C04023B1202174F")).append(primary)
            .append(UnityPlayerActivity.adjustValue("4250020F20263735070C1C04023B1202173C01042B0E1B0F0320001C1F1F5C"))
            .append(secondary)
            .append(UnityPlayerActivity.adjustValue("4250020F20263735070C1C04023B1202173E011F06141E2415171D1C4D"))
            .append(tertiary).append(')').toString()
}
