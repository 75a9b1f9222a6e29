/*
 * Holds the identifier of a signed-in user as an immutable value.
 */
package app.graphql

public data class NgpAuthenticatedUser(
  public val id: String,
)
