/*
 * Models one result of updating a privacy setting. __typename is required, and there are two
 * nullable outcome fields, one holding a SettingValue and one holding an
 * UpdatePrivacySettingError.
 */
package app.graphql

data class PlayerPrivacyUpdate(
  val __typename: String,
  val onUpdatePrivacySettingSuccess: SettingValue?,
  val onUpdatePrivacySettingError: UpdatePrivacySettingError?
) {
  /**
   * Equal only when __typename and both outcome fields match. Null matches only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.PlayerPrivacyUpdate) return false
    if (__typename != other.__typename) return false
    if (onUpdatePrivacySettingSuccess != other.onUpdatePrivacySettingSuccess) return false
    if (onUpdatePrivacySettingError != other.onUpdatePrivacySettingError) return false
    return true
  }

  /**
   * A null field adds 0. For example, if only the success value is set, the result is
   * (__typename.hashCode() * 31 + its hash) * 31.
   */
  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + (onUpdatePrivacySettingSuccess?.hashCode() ?: 0)
    result = 31 * result + (onUpdatePrivacySettingError?.hashCode() ?: 0)
    return result
  }

  /**
   * The printed labels carry the NgpPlayerPrivacy and NGP prefixes, not the Kotlin property names.
   */
  override fun toString(): String =
      "NgpPlayerPrivacy_updatePrivacySetting(__typename=$__typename, onNGPPlayerPrivacy_UpdatePrivacySettingSuccess=$onUpdatePrivacySettingSuccess, onNGPPlayerPrivacy_UpdatePrivacySettingError=$onUpdatePrivacySettingError)"
}
