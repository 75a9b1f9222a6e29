/*
 * Result of resetting the preferred language, typed by __typename with separate optional success
 * and error branches; equality and hash cover all three fields.
 */
package app.graphql

class PlayerResetPreferredLanguageResult(
  val __typename: String,
  val onSuccess: ResetPreferredLanguageSuccess?,
  val onError: ResetPreferredLanguageError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlayerResetPreferredLanguageResult) return false

    if (__typename != other.__typename) return false
    if (onSuccess != other.onSuccess) return false
    if (onError != other.onError) return false

    return true
  }

  /**
   * With onError null the result is 961 * typenameHash + 31 * successHash, computed in Int
   * arithmetic that may wrap around.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onSuccess?.hashCode() ?: 0)
    result = 31 * result + (onError?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "NgpPlayer_resetPreferredLanguage(__typename=$__typename, onNGPPlayer_ResetPreferredLanguageSuccess=$onSuccess, onNGPPlayer_ResetPreferredLanguageError=$onError)"
}
