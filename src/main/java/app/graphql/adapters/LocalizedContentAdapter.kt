/*
 * Converts a StatusEntry to and from a JSON object with two fields. The first is a string that
 * becomes a LocalizedText through LocalizedText.fromString. The second is an optional object
 * handled by OptionalValueAdapter. Reading the first field goes through NonNullStringReader, which
 * also gets two names built by UnityPlayerActivity.adjustValue. Writing emits the LocalizedText's
 * text and then the payload under a second adjustValue-built name.
 */
package app.graphql.adapters

import app.artwork2.LocalizedText
import app.graphql.StatusEntry
import app.graphql.StringValue2
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

object LocalizedContentAdapter : Adapter<StatusEntry> {
  /**
   * The first name is built at run time; its index 0 selects the kind branch, and
   * "localizedString" at index 1 selects the payload.
   */
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("1C150C12010F"), "localizedString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatusEntry {
    val readerParamName = UnityPlayerActivity.adjustValue("1C150C050B13")
    val adaptersParamName = UnityPlayerActivity.adjustValue("0D051E15010C34061302111F200A001711171C03")
    var kind: LocalizedText? = null
    @Suppress("NAME_SHADOWING")
    var payload: StringValue2? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> {
          val __fieldValue = NonNullStringReader.readNonNullString(reader, readerParamName, customScalarAdapters, adaptersParamName)
          kind = LocalizedText.fromString(__fieldValue)
        }
        1 -> payload = OptionalValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing first field leaves kind null, so the !! throws; a missing payload is kept as null.
    return StatusEntry(kind!!, payload)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatusEntry) {
    writer.name(UnityPlayerActivity.adjustValue("1C150C12010F"))
    val objectValue = value.kind
    // The kind is written as its text property, so reading it back relies on
    // LocalizedText.fromString accepting that text.
    writer.value(objectValue.text)
    writer.name(UnityPlayerActivity.adjustValue("021F0E0002081D00163D041F080006"))
    // The payload key is always written, with JSON null when payload is null.
    OptionalValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.payload)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatusEntry) {
    write(writer, customScalarAdapters, value)
  }
}
