/*
 * Reads and writes the result of the ngpPlayerPrivacy_updatePrivacySetting field, handing its
 * object to NgpPlayerResultAdapter via obj(..., true). Unlike the nullable wrappers in the
 * neighbouring adapters, this field is treated as required in both directions.
 */
package app.graphql.adapters

import app.graphql.PlayerPrivacyUpdate
import app.graphql.UpdatePrivacySettingData
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UpdatePrivacySettingAdapter: Adapter<UpdatePrivacySettingData> {
   private val FIELD_NAMES =
      listOf("ngpPlayerPrivacy_updatePrivacySetting")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdatePrivacySettingData {
    var privacySetting: PlayerPrivacyUpdate? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        // No nullable wrapper is used here, so a null result fails the cast to the non-null
        // PlayerPrivacyUpdate and throws.
        0 -> privacySetting =
            Adapters.obj(NgpPlayerResultAdapter,
            true).fromJson(reader, customScalarAdapters) as PlayerPrivacyUpdate
        else -> break@loop
      }
    }

    // If the key is absent, privacySetting stays null and the !! throws NullPointerException.
    return UpdatePrivacySettingData(
        ngpPlayerPrivacy_updatePrivacySetting = privacySetting!!
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrivacySettingData,
  ) {
    UpdatePrivacySettingAdapter.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePrivacySettingData,
  ) {
    writer.name("ngpPlayerPrivacy_updatePrivacySetting")
    Adapters.obj(NgpPlayerResultAdapter, true).toJson(writer, customScalarAdapters,
        value.ngpPlayerPrivacy_updatePrivacySetting)
  }
}
