/*
 * Mutation result holding the required PlayerPrivacyUpdate from the privacy setting update field,
 * and toString prints that field under its full name.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

data class UpdatePrivacySettingData(
  val ngpPlayerPrivacy_updatePrivacySetting: PlayerPrivacyUpdate
) : Mutation.Data {
  override fun toString(): String =
    "Data(ngpPlayerPrivacy_updatePrivacySetting=$ngpPlayerPrivacy_updatePrivacySetting)"
}
