/*
 * Wraps a single optional ErrorMessage payload.
 */
package app.graphql

import app.artwork2.ErrorMessage
import com.unity3d.player.UnityPlayerActivity

data class WrappedPayload(val payload: ErrorMessage?) {
    /**
     * toString appends the payload after one adjustValue prefix and closes with ')'; a null
     * payload prints as null.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("211E3E322135080E17003E02153C040900050B1445130B00140A1C53"))
            .append(payload).append(')').toString()
}
