/*
 * Holds the non-null preferred language for the game after a successful reset.
 */
package app.graphql

data class ResetPreferredLanguageSuccess(
	val preferredLanguageForGame: String
) {
	override fun toString() = "OnNGPPlayer_ResetPreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
}
