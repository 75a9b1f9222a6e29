/*
 * Wraps a query result's nullable list of game-detail entries.
 */
package app.graphql

import com.netflix.nfgsdk.internal.graphql.data.PinotGameDetailPageQuery
import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class GameListData(
        val games: List<PinotGameDetailPageQuery.Game>?
) : Query.Data {
    /**
     * The text is a prefix from adjustValue, then the list, then ')'; a null list prints as null.
     */
    override fun toString() =
            UnityPlayerActivity.adjustValue("2A11190046060608171D4D") + games + ')'
}
