/*
 * Holds the nullable ngpCheckAccess result of a mutation response and prints it with a "Data("
 * prefix.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class CheckAccessData(
  val ngpCheckAccess: NgpCheckAccess?
) : Mutation.Data {
  override fun toString(): String {
    return "Data(ngpCheckAccess=$ngpCheckAccess)"
  }
}
