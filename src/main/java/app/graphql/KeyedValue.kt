/*
 * Data class pairing a string key with a FriendshipRecommendations value, which toString prints
 * between labels from adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class KeyedValue(val key: String, val value: FriendshipRecommendations) {
    /**
     * StringBuilder.append on the value calls its own toString, so the output nests that object's
     * text.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("20171D221B1315001C1A2001001704154D2D310414110B0F06081753"))
            .append(key).append(UnityPlayerActivity.adjustValue("4250020F20263726071C02080F1A310B040B0B0250"))
            .append(value).append(')').toString()
}
