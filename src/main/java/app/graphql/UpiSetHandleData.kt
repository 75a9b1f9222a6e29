package app.graphql

import com.apollographql.apollo3.api.Operation

data class UpiSetHandleData(
  val upiSetHandle: UpiSetHandle?,
) : Operation.Data {
  /**
   * Labels the output Data; a null upiSetHandle prints as "null".
   */
  override fun toString(): String = "Data(upiSetHandle=$upiSetHandle)"
}
