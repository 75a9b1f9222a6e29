/*
 * Maps a JSON object of six fields onto a PinotSectionSummary, taking the field names from KEYS,
 * where some entries come from adjustValue at run time. fromJson starts inside an object that is
 * already open, and toJson emits names and values without braces. That lets PageSectionsAdapter
 * run it on the same object after its own fields.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object PinotSectionSummaryAdapter : Adapter<PinotSectionSummary> {
  /**
   * The position of each name here is the index that the when branches in fromJson test, so
   * reordering this list changes which property a value lands in.
   */
  private val KEYS: List<String> = listOf(
    UnityPlayerActivity.adjustValue("0B081D081C0414311B0315"),
    "id",
    UnityPlayerActivity.adjustValue("18151F12070E09"),
    "sessionId",
    UnityPlayerActivity.adjustValue("0A191E1102001E36061C190306"),
    "trackingInfo",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotSectionSummary {
    var expiresTime: Any? = null
    var id: String? = null
    var version: String? = null
    var sessionId: String? = null
    var displayString: String? = null
    var trackingInfo: NamedRecord? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        // expiresTime is read with the any-value adapter, so it keeps whatever JSON shape arrives
        // instead of being forced into one type.
        0 -> expiresTime = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> version = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> sessionId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> displayString = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> trackingInfo = Adapters.nullable(Adapters.obj(TrackedRequestAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PinotSectionSummary(
      expiresTime = expiresTime,
      id = id!!,
      version = version,
      sessionId = sessionId,
      displayString = displayString,
      trackingInfo = trackingInfo
    )
  }

  /**
   * The names written here come from separate adjustValue calls, not from KEYS.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: PinotSectionSummary) {
    writer.name(UnityPlayerActivity.adjustValue("0B081D081C0414311B0315"))
    Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiresTime)

    writer.name(UnityPlayerActivity.adjustValue("0714"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name(UnityPlayerActivity.adjustValue("18151F12070E09"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.version)

    writer.name(UnityPlayerActivity.adjustValue("1D151E12070E092C16"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sessionId)

    writer.name(UnityPlayerActivity.adjustValue("0A191E1102001E36061C190306"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayString)

    writer.name(UnityPlayerActivity.adjustValue("1A020C02050809023B001602"))
    Adapters.nullable(Adapters.obj(TrackedRequestAdapter, true)).toJson(writer, customScalarAdapters, value.trackingInfo)
  }
}
