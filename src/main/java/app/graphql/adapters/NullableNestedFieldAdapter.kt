/*
 * Converts between PushConsentData and an object with one required nested field. The field name is
 * produced by UnityPlayerActivity.adjustValue, and InfoListAdapter2 handles the nested contents.
 */
package app.graphql.adapters

import app.graphql.PushConsentData
import app.graphql.RegisterPushConsent
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object NullableNestedFieldAdapter : Adapter<PushConsentData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PushConsentData {
    var _consentResult: RegisterPushConsent? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Adapters.obj is given false here, where the account and profile adapters pass true.
        0 -> _consentResult = Adapters.obj(InfoListAdapter2,
            false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException when the field was never read, so this consent result is
    // mandatory.
    return PushConsentData(_consentResult!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushConsentData
  ) {
    writer.name(UnityPlayerActivity.adjustValue("1C150A081D150217221B030522010F14001C1A"))
    Adapters.obj(InfoListAdapter2, false).toJson(writer, customScalarAdapters,
        value.registerPushConsent)
  }

  /**
   * RESPONSE_NAMES and toJson pass the same argument to adjustValue, so both directions agree on
   * the field name.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("1C150A081D150217221B030522010F14001C1A"))
}
