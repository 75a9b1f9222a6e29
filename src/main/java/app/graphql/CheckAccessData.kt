package app.graphql

import com.apollographql.apollo3.api.Operation

/**
 * ngpCheckAccess may be null; toString then prints it as "null".
 */
data class CheckAccessData(
  val ngpCheckAccess: NgpCheckAccess?
) : Operation.Data {
  override fun toString(): String {
    return "Data(ngpCheckAccess=$ngpCheckAccess)"
  }
}
