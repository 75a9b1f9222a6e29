/*
 * Result of saving a preferred language: a typename plus nullable slots for success, an
 * invalid-language error and a save error.
 */
package app.graphql

data class PreferredLanguageResult (
  val typename: String,
  val successResult: ResetPreferredLanguageSuccess?,
  val invalidError: PreferredLanguageInvalidError?,
  val saveError: SavePreferredLanguageError?
) {
  override fun toString(): String {
    // The typename property is printed under the __typename label.
    return "NgpPlayer_savePreferredLanguage(__typename=" + typename + ", onNGPPlayer_SavePreferredLanguageSuccess=" + successResult +
      ", onNGPPlayer_PreferredLanguageInvalidError=" + invalidError + ", onNGPPlayer_SavePreferredLanguageError=" + saveError +
      ")"
  }
}
