/*
 * Converts between RevokePushConsentData and an object with one required revokePushConsent field.
 * The nested RegisterPushConsent is handled by InfoListAdapter, while the register path uses
 * InfoListAdapter2 for the same type.
 */
package app.graphql.adapters

import app.graphql.RegisterPushConsent
import app.graphql.RevokePushConsentData
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object RevokePushConsentDataAdapter : Adapter<RevokePushConsentData> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RevokePushConsentData {
    var _revokePushConsent: RegisterPushConsent? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The obj flag is false, the same as in the register-consent adapter.
        0 -> _revokePushConsent = Adapters.obj(InfoListAdapter,
            false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws NullPointerException if revokePushConsent never appeared, so a response
    // without it cannot be parsed.
    return RevokePushConsentData(_revokePushConsent!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RevokePushConsentData
  ) {
    writer.name("revokePushConsent")
    Adapters.obj(InfoListAdapter, false).toJson(writer, customScalarAdapters,
        value.revokePushConsent)
  }

  private val RESPONSE_NAMES: List<String> = listOf("revokePushConsent")
}
