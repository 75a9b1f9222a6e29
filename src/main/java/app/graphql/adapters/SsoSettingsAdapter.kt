package app.graphql.adapters

import app.graphql.AndroidSdkConfig
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

/**
 * The Android part of the SDK configuration: which sign-in features are off, and the apps whose
 * single sign-on was revoked. Every field is optional.
 */
object SsoSettingsAdapter : Adapter<AndroidSdkConfig> {
  private val RESPONSE_NAMES = listOf("isDeviceIdTokenDisabled", "isSharedLogoutDisabled", "isSsoDisabled",
      "ssoRevokedAppPackages")
  private val PACKAGES = Adapters.nullable(Adapters.list(Adapters.StringAdapter))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AndroidSdkConfig {
    var isDeviceIdTokenDisabled: Boolean? = null
    var isSharedLogoutDisabled: Boolean? = null
    var isSsoDisabled: Boolean? = null
    var ssoRevokedAppPackages: List<String>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isDeviceIdTokenDisabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> isSharedLogoutDisabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> isSsoDisabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> ssoRevokedAppPackages = PACKAGES.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return AndroidSdkConfig(isDeviceIdTokenDisabled, isSharedLogoutDisabled, isSsoDisabled, ssoRevokedAppPackages)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AndroidSdkConfig) {
    writer.name("isDeviceIdTokenDisabled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
    writer.name("isSharedLogoutDisabled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
    writer.name("isSsoDisabled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
    writer.name("ssoRevokedAppPackages")
    PACKAGES.toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
  }
}
