/*
 * Mutation result holding an optional login payload, printed as Data(ngpLogin=...).
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class NgpLoginData(
  val ngpLogin: NgpLogin?
) : Mutation.Data {
  override fun toString(): String = "Data(ngpLogin=$ngpLogin)"
}
