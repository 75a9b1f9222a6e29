package app.graphql

data class NgpLogin_Data(
  val ngpLogin: NgpLogin?
) : g5.a0_2.a_2 {
  /**
   * The text starts with "Data" rather than the class name.
   */
  override fun toString(): String = "Data(ngpLogin=$ngpLogin)"
}
