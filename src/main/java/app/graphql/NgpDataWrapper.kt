/*
 * Apollo Query.Data holding one nullable NgpAccessGrant. Its toString puts text from adjustValue
 * before the value and closes with a parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Query

data class NgpDataWrapper(
  val input: NgpAccessGrant?
) : Query.Data {
  override fun toString(): String {
    return UnityPlayerActivity.adjustValue("2A111900460F0015221C1F0A130B12143A01021F195C") + input + ")"
  }
}
