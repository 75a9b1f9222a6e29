/*
 * Serves as mutation data holding the non-null list of int stat submission results. toString wraps
 * that list in strings from UnityPlayerActivity.adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Mutation

data class SubmitStatValuesData(
    val ngpStat_submitStatValuesAsInts: List<NgpStatSubmitStatValuesAsInt>
) : Mutation.Data {
    override fun toString(): String = UnityPlayerActivity.adjustValue("2A111900460F0015211A11193E1D1405081B1A2319001A370609070B032C12270F13164F") + ngpStat_submitStatValuesAsInts + ')'
}
