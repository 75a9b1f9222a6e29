/*
 * Holds the preferred-language string saved for the game after a successful save.
 */
package app.graphql

data class SavePreferredLanguageSuccess(
        val preferredLanguageForGame: String
) {
    override fun toString() =
            "OnNGPPlayer_SavePreferredLanguageSuccess(preferredLanguageForGame=$preferredLanguageForGame)"
}
