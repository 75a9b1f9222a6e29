/*
 * Holds an optional error description, which toString appends after a label from adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class ErrorDescription2(val description: String?) {
    /**
     * A null description is printed as the text null, because string concatenation converts it.
     */
    override fun toString(): String =
        UnityPlayerActivity.adjustValue("211E23263E31150A151C151E12313706091B0A111908010F221700010245050B1204171B1E04040E005C") +
            description + ')'
}
