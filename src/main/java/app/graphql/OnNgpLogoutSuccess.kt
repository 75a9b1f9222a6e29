/*
 * Holds a GraphQL type name and a required message string, with readable text.
 */
package app.graphql

public data class OnNgpLogoutSuccess(
  public val __typename: String,
  public val message: String,
) {
  override fun toString(): String = "OnNGPLogoutSuccess(__typename=${__typename}, message=$message)"
}
