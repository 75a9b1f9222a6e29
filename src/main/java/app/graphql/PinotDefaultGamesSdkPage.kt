/*
 * Pairs a GraphQL type name with the Profile3 fragment data read for a default games SDK page.
 */
package app.graphql

import app.graphql3.Profile3

data class PinotDefaultGamesSdkPage(
	val __typename: String,
	val pinotDefaultGamesSdkPageFragment: Profile3
) {
	override fun toString() =
			"OnPinotDefaultGamesSdkPage(" +
			"__typename=$__typename, " +
			"pinotDefaultGamesSdkPageFragment=$pinotDefaultGamesSdkPageFragment" +
			")"
}
