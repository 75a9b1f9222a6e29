/*
 * Holds a required label with an optional login-success primary and an optional paired-record
 * secondary.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class TaggedReference(
    val label: String,
    val primary: OnLoginSuccess?,
    val secondary: PairedRecord?,
) {
    /**
     * Interleaves three adjustValue results with label, primary and secondary, ending with a
     * parenthesis.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("20171D323D2E2B0A15071E453E31151E15170011000453"))
            .append(label).append(UnityPlayerActivity.adjustValue("4250020F2026373621213C0206070F3410110D151E1253"))
            .append(primary).append(UnityPlayerActivity.adjustValue("4250020F2026373621213C0206070F21041B02051F0453"))
            .append(secondary).append(')').toString()
}
