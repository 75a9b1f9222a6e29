/*
 * Maps SunsetNotice, which has an untyped value and an optional boolean, to and from JSON. The
 * name of the first field is computed at run time by UnityPlayerActivity.adjustValue instead of
 * being a literal, and toJson gets both field names from adjustValue calls. fromJson assigns
 * fields by their index in RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.SunsetNotice
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object SunsetWarningAdapter: Adapter<SunsetNotice> {
      /**
       * Index 0 is the computed name and fills sunset. Index 1 is ngpDisplaySunsetWarning and
       * fills displaySunsetWarning.
       */
      private val RESPONSE_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("00171D321B0F1400062A111904"), "ngpDisplaySunsetWarning")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SunsetNotice {
        var sunset: Any? = null
        var displaySunsetWarning: Boolean? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // NullableAnyAdapter reads any JSON value without checking its type, so ngpSunsetDate
            // can hold whatever structure the response carries.
            0 -> sunset = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
            1 -> displaySunsetWarning = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // Both fields are optional. Missing keys give nulls, and nothing here throws.
        return SunsetNotice(
          ngpSunsetDate = sunset,
          ngpDisplaySunsetWarning = displaySunsetWarning
        )
      }

      /**
       * Names are written in the same order as the reading list. Each name comes from an
       * adjustValue call that is evaluated on every write.
       */
      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SunsetNotice) {
        writer.name(UnityPlayerActivity.adjustValue("00171D321B0F1400062A111904"))
        Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.ngpSunsetDate)
        writer.name(UnityPlayerActivity.adjustValue("00171D2507121709131723180F1D041332131C1E040F09"))
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.ngpDisplaySunsetWarning)
      }
}
