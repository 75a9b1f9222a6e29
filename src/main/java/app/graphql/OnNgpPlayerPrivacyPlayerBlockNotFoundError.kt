/*
 * Carries only an optional description; toString uses an underscore-separated label.
 */
package app.graphql

public data class OnNgpPlayerPrivacyPlayerBlockNotFoundError(
  public val description: String?,
) {
  override fun toString(): String = "OnNGPPlayerPrivacy_PlayerBlockNotFoundError(description=$description)"
}
