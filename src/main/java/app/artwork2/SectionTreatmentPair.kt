/*
 * Pairs an optional PinotCapabilitiesSectionTreatmentBaseInput with an optional Boolean; data
 * class equality and copy() cover both fields.
 */
package app.artwork2

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Optional

data class SectionTreatmentPair (
    val primary: Optional<PinotCapabilitiesSectionTreatmentBaseInput?>,
    val secondary: Optional<Boolean?>
) {
    override fun toString() = buildString {
            // Both label strings come from UnityPlayerActivity.adjustValue on every call, so this
            // output depends on that method.
            append(UnityPlayerActivity.adjustValue("3E19030E1A220615130C1901081A08021630071C010301001501210B131908010F3317170F04000400152E0B021B0445030F120258"))
        append(primary)
        append(UnityPlayerActivity.adjustValue("42500E000029060B16021525080A05020B370004041507041458"))
        append(secondary)
        append(')')
    }
}
