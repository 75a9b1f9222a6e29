package app.graphql

import com.apollographql.apollo3.api.Operation

data class NgpLogin_Data(
  val ngpLogin: NgpLogin?
) : Operation.Data {
  /**
   * The text starts with "Data" rather than the class name.
   */
  override fun toString(): String = "Data(ngpLogin=$ngpLogin)"
}
