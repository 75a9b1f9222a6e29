/*
 * Handle-unavailable error result with a type name and optional AlertData.
 */
package app.graphql

data class UpiHandleUnavailableError(
  val __typename: String,
  val alert: AlertData?
) {
  override fun toString(): String = "OnUPIHandleUnavailableError(__typename=$__typename, alert=$alert)"
}
