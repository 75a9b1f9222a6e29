/*
 * Holds a profile that is identified only by its non-null string id.
 */
package app.graphql

data class Profile2(
	val id: String
) {
	override fun toString() = "NgpProfile(id=$id)"
}
