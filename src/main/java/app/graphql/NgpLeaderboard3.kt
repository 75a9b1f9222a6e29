/*
 * Pairs a GraphQL type name with an optional leaderboard Identifier.
 */
package app.graphql

data class NgpLeaderboard3(val __typename: String, val onNgpLeaderboard: Identifier?) {
    override fun toString(): String = "NgpLeaderboard(__typename=${__typename}, onNGPLeaderboard=$onNgpLeaderboard)"
}
