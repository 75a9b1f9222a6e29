/*
 * Pairs a GraphQL type name with an optional KeyValueBinding; toString labels that binding
 * onNGPLeaderboard, not by its property name.
 */
package app.graphql

public data class NgpLeaderboard(
  public val __typename: String,
  public val onNgpLeaderboard: KeyValueBinding?,
) {
  override fun toString(): String = "NgpLeaderboard(__typename=${__typename}, onNGPLeaderboard=$onNgpLeaderboard)"
}
