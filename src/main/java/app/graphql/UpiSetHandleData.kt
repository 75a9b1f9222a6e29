/*
 * Mutation result data holding the nullable upiSetHandle field, printed as Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class UpiSetHandleData(
  val upiSetHandle: UpiSetHandle?,
) : Mutation.Data {
  override fun toString(): String = "Data(upiSetHandle=$upiSetHandle)"
}
