/*
 * Holds a type name plus optional OnGame and ValueHolder parts, and its toString prints the label
 * "UnifiedEntity".
 */
package app.graphql3

public data class UnifiedEntity2(
  public val __typename: String,
  public val onGame: OnGame?,
  public val subGameInfo: ValueHolder?,
) {
  override fun toString(): String =
      "UnifiedEntity(__typename=" + __typename + ", onGame=" + onGame + ", subGameInfo=" + subGameInfo + ")"
}
