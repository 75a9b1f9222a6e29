package app.graphql

data class UpiSetHandleData(
  val upiSetHandle: UpiSetHandle?,
) : g5.a0_2.a_2 {
  /**
   * Labels the output Data; a null upiSetHandle prints as "null".
   */
  override fun toString(): String = "Data(upiSetHandle=$upiSetHandle)"
}
