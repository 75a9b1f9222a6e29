/*
 * Holds a type name, a required user id and an optional localized description; toString lists all
 * three in that order.
 */
package app.graphql

public data class OnNgpPublicUserLookupError(
  public val __typename: String,
  public val userId: String,
  public val localizedDescription: LocalizedDescription?,
) {
  override fun toString(): String =
    "OnNGPPublicUserLookupError(__typename=${__typename}, userId=$userId, localizedDescription=$localizedDescription)"
}
