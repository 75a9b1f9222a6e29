/*
 * Holds __typename and an optional alert for a UPI handle validation error.
 */
package app.graphql

data class UpiHandleValidationError(
    val __typename: String,
    val alert: AlertData?,
) {
    override fun toString(): String = "OnUPIHandleValidationError(__typename=${__typename}, alert=$alert)"
}
