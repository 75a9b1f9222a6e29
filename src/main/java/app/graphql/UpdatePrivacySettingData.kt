package app.graphql

import com.apollographql.apollo3.api.Operation

data class UpdatePrivacySettingData(
  val ngpPlayerPrivacy_updatePrivacySetting: PlayerPrivacyUpdate
) : Operation.Data {
  /**
   * The field is non-null; the printed key repeats its full name.
   */
  override fun toString(): String =
    "Data(ngpPlayerPrivacy_updatePrivacySetting=$ngpPlayerPrivacy_updatePrivacySetting)"
}
