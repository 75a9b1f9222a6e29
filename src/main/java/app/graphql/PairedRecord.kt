/*
 * Pairs a required Handle target with an optional text message, and exposes that same message a
 * second time as extra.
 */
package app.graphql

import app.artwork2.Handle
import com.unity3d.player.UnityPlayerActivity

data class PairedRecord(
    val target: Handle,
    val message: TextValue?
) {
    /** The failure's message, as the sign-in code reads it. */
    val extra: TextValue? get() = message

    /**
     * Both labels are produced by UnityPlayerActivity.adjustValue, and the closing parenthesis is
     * appended last.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("211E23263E32342A3E0117040F28000E09071C1545020F1414004F"))
            .append(target).append(UnityPlayerActivity.adjustValue("4250010E0D000B0C080B143E151C0809024F")).append(message)
            .append(')').toString()
}
