/*
 * Holds the GraphQL type name and optional alert data for a handle moderation error.
 */
package app.graphql

data class UpiHandleModerationError(
	val __typename: String,
	val alert: AlertData?
) {
	override fun toString() = "OnUPIHandleModerationError(__typename=$__typename, alert=$alert)"
}
