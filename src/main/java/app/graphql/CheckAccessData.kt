package app.graphql

import g5.a0_2

/**
 * ngpCheckAccess may be null; toString then prints it as "null".
 */
data class CheckAccessData(
  val ngpCheckAccess: NgpCheckAccess?
) : a0_2.a_2 {
  override fun toString(): String {
    return "Data(ngpCheckAccess=$ngpCheckAccess)"
  }
}
