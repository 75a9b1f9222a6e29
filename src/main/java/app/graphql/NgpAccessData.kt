/*
 * Holds one optional access value as mutation response data. Equality and hash follow that value
 * alone, and a null value hashes to 0.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Mutation

class NgpAccessData(
    val access: PlayerSessionData?,
) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NgpAccessData) return false

        if (access != other.access) return false

        return true
    }

    override fun hashCode(): Int = access?.hashCode() ?: 0

    override fun toString(): String = UnityPlayerActivity.adjustValue("2A111900460F00153E011702141A5C") + "$access)"
}
