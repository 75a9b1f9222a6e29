/*
 * Bundles a player id with an optional access-token success result as status and optional privacy
 * data as presence.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class PlayerStatusInfo(
    val playerId: String,
    val status: GamingWebSocketAccessTokenSuccess?,
    val presence: PlayerPrivacyData?
) {
    /**
     * Joins three labels produced by adjustValue with the three field values; a null status or
     * presence appears as the text null, and only the closing parenthesis is literal.
     */
    override fun toString(): String {
        return UnityPlayerActivity.adjustValue("20171D221C040611172911000800063000103D1F0E0A0B152606110B031E35010A020B5A312F19181E0409041F0B4D") + playerId +
            UnityPlayerActivity.adjustValue("4250020F20263726000B11190429000A0C1C092708033D0E040E171A310E020B1214311D051503321B020400011D4D") + status +
            UnityPlayerActivity.adjustValue("4250020F20263726000B11190429000A0C1C092708033D0E040E171A310E020B1214311D051503270F080B10000B4D") + presence + ")"
    }
}
