/*
 * Holds a user id with an optional public identity and prints as OnNGPPublicUser.
 */
package app.graphql

data class PublicUser(
  val id: String,
  val publicIdentity: NamedDetail?,
) {
  override fun toString(): String = "OnNGPPublicUser(id=$id, publicIdentity=$publicIdentity)"
}
