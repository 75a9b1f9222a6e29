/*
 * Writes a PrivacyUpdateSettingInput as two pairs, setting then scope, on every call since neither
 * is Optional; reading one back always throws.
 */
package app.adapter

import app.artwork2.PrivacyUpdateSettingInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object SettingScopeAdapter : Adapter<PrivacyUpdateSettingInput> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PrivacyUpdateSettingInput {
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PrivacyUpdateSettingInput,
  ) {
    writer.name("setting")
    Adapters.a.toJson(writer, customScalarAdapters, value.setting)
    writer.name("scope")
    // scope goes through no adapter: its value property is handed straight to writer.value.
    writer.value(value.scope.value)
  }
}
