/*
 * Serves as query data that holds one optional KeyedValue payload.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class PayloadWrapper2(
    val payload: KeyedValue?
) : Query.Data {
    /**
     * The prefix comes from UnityPlayerActivity.adjustValue, and a null payload prints as null
     * before the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F0015311B021F04001537091317151F5C"))
            .append(payload).append(')').toString()
}
