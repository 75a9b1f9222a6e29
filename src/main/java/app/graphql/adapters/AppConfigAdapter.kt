/*
 * Maps the SDK configuration object NgpSdkConfig to and from JSON. It holds nine optional fields:
 * three nested objects, two custom-typed values and four booleans. fromJson fills one local per
 * field as names arrive, then builds the result in a single constructor call. toJson writes the
 * same nine names in list order and uses the same adapter for each field as fromJson, so a written
 * value reads back through this adapter. Every field is wrapped as nullable, so a field that is
 * missing or null ends up as null and never throws.
 */
package app.graphql.adapters

import app.artwork2.HomeScreenType
import app.artwork2.IdWrapper
import app.graphql.AndroidSdkConfig
import app.graphql.AppQoeConfig
import app.graphql.NgpFeatureEntitlements
import app.graphql.NgpSdkConfig
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object AppConfigAdapter: Adapter<NgpSdkConfig> {
      /**
       * fromJson branches on the index of each name in this list. If you add, remove or reorder a
       * name, you must change the when branches the same way, or values will be stored in the
       * wrong locals.
       */
      private val RESPONSE_NAMES: List<String> =
        listOf("androidSdkConfig", "appQoeConfig", "ngpHomeExperience",
            "ngpPostLoginNavigation", "isRemoteDebugLoggerEnabled", "isPlayerAttributionEnabled",
            "isLegacyGamerProfileIdSupported", "isLegacyGamerAccessTokenSupported",
            "ngpFeatureEntitlements")

      /**
       * Each local starts as null, so any field that never appears in the response is passed to
       * the constructor as null.
       */
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpSdkConfig {
        var androidSdkConfig: AndroidSdkConfig? = null
        var appQoeConfig: AppQoeConfig? = null
        var ngpHomeExperience: HomeScreenType? = null
        var ngpPostLoginNavigation: IdWrapper? = null
        var isRemoteDebugLoggerEnabled: Boolean? = null
        var isPlayerAttributionEnabled: Boolean? = null
        var isLegacyGamerProfileIdSupported: Boolean? = null
        var isLegacyGamerAccessTokenSupported: Boolean? = null
        var ngpFeatureEntitlements: NgpFeatureEntitlements? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // The nested objects go through Adapters.obj wrapped in Adapters.nullable. A JSON null
            // gives null here instead of calling SsoSettingsAdapter, TrackingSettingsAdapter or
            // EntitlementsAdapter.
            0 -> androidSdkConfig = Adapters.nullable(Adapters.obj(SsoSettingsAdapter)).fromJson(reader, customScalarAdapters)
            1 -> appQoeConfig = Adapters.nullable(Adapters.obj(TrackingSettingsAdapter)).fromJson(reader, customScalarAdapters)
            // ngpHomeExperience and ngpPostLoginNavigation hold the app's own types. They are read
            // with adapters from app.adapter rather than the g5 built-ins, and are also wrapped as
            // nullable.
            2 -> ngpHomeExperience = Adapters.nullable(app.adapter.TokenAdapter.instance).fromJson(reader, customScalarAdapters)
            3 -> ngpPostLoginNavigation = Adapters.nullable(app.adapter.StringValueAdapter2).fromJson(reader, customScalarAdapters)
            4 -> isRemoteDebugLoggerEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            5 -> isPlayerAttributionEnabled = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            6 -> isLegacyGamerProfileIdSupported = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            7 -> isLegacyGamerAccessTokenSupported = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            8 -> ngpFeatureEntitlements = Adapters.nullable(Adapters.obj(EntitlementsAdapter)).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        return NgpSdkConfig(
          androidSdkConfig = androidSdkConfig,
          appQoeConfig = appQoeConfig,
          ngpHomeExperience = ngpHomeExperience,
          ngpPostLoginNavigation = ngpPostLoginNavigation,
          isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled,
          isPlayerAttributionEnabled = isPlayerAttributionEnabled,
          isLegacyGamerProfileIdSupported = isLegacyGamerProfileIdSupported,
          isLegacyGamerAccessTokenSupported = isLegacyGamerAccessTokenSupported,
          ngpFeatureEntitlements = ngpFeatureEntitlements
        )
      }

      /**
       * The fields are written in the same order as RESPONSE_NAMES. Each writer.name call must
       * come right before its value, because the value adapter writes only the value.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpSdkConfig) {
        writer.name("androidSdkConfig")
        Adapters.nullable(Adapters.obj(SsoSettingsAdapter)).toJson(writer, customScalarAdapters, value.androidSdkConfig)
        writer.name("appQoeConfig")
        Adapters.nullable(Adapters.obj(TrackingSettingsAdapter)).toJson(writer, customScalarAdapters, value.appQoeConfig)
        writer.name("ngpHomeExperience")
        Adapters.nullable(app.adapter.TokenAdapter.instance).toJson(writer, customScalarAdapters, value.ngpHomeExperience)
        writer.name("ngpPostLoginNavigation")
        Adapters.nullable(app.adapter.StringValueAdapter2).toJson(writer, customScalarAdapters, value.ngpPostLoginNavigation)
        writer.name("isRemoteDebugLoggerEnabled")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRemoteDebugLoggerEnabled)
        writer.name("isPlayerAttributionEnabled")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isPlayerAttributionEnabled)
        writer.name("isLegacyGamerProfileIdSupported")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerProfileIdSupported)
        writer.name("isLegacyGamerAccessTokenSupported")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLegacyGamerAccessTokenSupported)
        writer.name("ngpFeatureEntitlements")
        Adapters.nullable(Adapters.obj(EntitlementsAdapter)).toJson(writer, customScalarAdapters, value.ngpFeatureEntitlements)
      }
}
