/*
 * Holds a player id with an optional logout-success status and an optional logout failure stored
 * as presence.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class PlayerSessionData(
    val playerId: String,
    val status: OnNgpLogoutSuccess?,
    val presence: LogoutFailure?
) {
    /**
     * Joins three labels produced by adjustValue with the id, status and presence; a null status
     * or presence prints as null.
     */
    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("20171D2D0106081006462F32151711020B13031550") + playerId +
            UnityPlayerActivity.adjustValue("4250020F202637291D091F18153D140406171D0350") + status +
            UnityPlayerActivity.adjustValue("4250020F202637291D091F181528000E09071C1550") + presence + ")"
    }
}
