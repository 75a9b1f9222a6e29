/*
 * Pairs a required localized text kind with an optional string payload.
 */
package app.graphql

import app.artwork2.LocalizedText
import com.unity3d.player.UnityPlayerActivity

data class StatusEntry(
    val kind: LocalizedText,
    val payload: StringValue2?,
) {
    /**
     * Joins two adjustValue results with kind and payload, then appends a closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("211E23263E31150A14071C0832190813061A2811040D1B13024D000B111E0E005C"))
            .append(kind).append(UnityPlayerActivity.adjustValue("4250010E0D000B0C080B143E151C0809024F")).append(payload)
            .append(')').toString()
}
