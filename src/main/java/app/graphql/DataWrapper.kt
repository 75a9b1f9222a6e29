/*
 * Query result that holds an optional NgpCurrentPlayer2, which toString prints after text from
 * adjustValue.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class DataWrapper(val data: NgpCurrentPlayer2?) : Query.Data {
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("2A111900460F0015311B021F04001537091317151F5C") + data + ")"
}
