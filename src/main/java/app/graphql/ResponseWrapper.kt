/*
 * Serves as query data holding one optional aggregated stat value. toString builds its text around
 * that value from UnityPlayerActivity.adjustValue strings.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class ResponseWrapper(
    val response: NgpStatAggregatedStatValue?
) : Query.Data {
    override fun toString(): String = UnityPlayerActivity.adjustValue("2A111900460F0015211A11193E0F06001717091119040A32130406381101140B5C") + response + ')'
}
