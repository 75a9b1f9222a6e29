/*
 * Plain value pair of an optional link URI and subtitle, with generated equality.
 */
package app.graphql3

public data class SubGame(
  public val universalLinkUri: String?,
  public val displaySubtitle: String?
)
