/*
 * Mutation result holding a required Composite payload; toString appends it after an adjustValue
 * prefix and closes with a parenthesis.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import com.apollographql.apollo3.api.Mutation

data class NgpLoginResult(
  val ngpLoginData: Composite
) : Mutation.Data {
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("2A111900460F001522021114041C3E14101509151E15260009011E0B4D"))
          .append(ngpLoginData).append(')').toString()
}
