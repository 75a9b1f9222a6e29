/*
 * Pairs a required type-name string with a required BasicImage.
 */
package app.graphql3

public data class Icon(
  public val __typename: String,
  public val basicImage: BasicImage,
)
