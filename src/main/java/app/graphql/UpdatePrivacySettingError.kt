/*
 * Carries an optional description for a failed privacy-setting update.
 */
package app.graphql

data class UpdatePrivacySettingError(
    val description: String?
) {
    override fun toString(): String = "OnNGPPlayerPrivacy_UpdatePrivacySettingError(description=$description)"
}
