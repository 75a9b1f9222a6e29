/*
 * Names a leaderboard and holds its optional top entries.
 */
package app.graphql

data class OnNgpLeaderboard(
    val name: String,
    val topEntries: TypedEntries?
) {
    override fun toString(): String = "OnNGPLeaderboard(name=$name, topEntries=$topEntries)"
}
