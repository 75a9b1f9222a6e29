/*
 * Holds a GraphQL type name and an optional full handle, with readable text.
 */
package app.graphql

public data class NgpHandle(
  public val __typename: String,
  public val fullHandle: String?,
) {
  override fun toString(): String = "Handle(__typename=${__typename}, fullHandle=$fullHandle)"
}
