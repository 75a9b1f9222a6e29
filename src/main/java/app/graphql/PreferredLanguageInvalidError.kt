/*
 * Holds an optional error description, which toString prints under a fixed label.
 */
package app.graphql

data class PreferredLanguageInvalidError(val description: String?) {
    override fun toString(): String = "OnNGPPlayer_PreferredLanguageInvalidError(description=$description)"
}
