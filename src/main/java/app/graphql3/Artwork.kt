/*
 * Holds an optional artwork key and URL, both of which may be null.
 */
package app.graphql3

public data class Artwork(
  public val key: String?,
  public val url: String?,
)
