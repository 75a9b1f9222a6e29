/*
 * Query response data holding an optional grouped state value.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class ValueHolder(
    val value: GroupedState?,
) : Query.Data {
    /**
     * Prefixes value with one adjustValue result and closes with a parenthesis.
     */
    override fun toString(): String =
        StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F0015311B021F0400153709131A160213032606081753"))
            .append(value).append(')').toString()
}
