/*
 * Converts a DirectDownloadEntry to and from JSON. fromJson loops over keys matched against
 * FIELD_NAMES and stores each value in a local. The nested directDownload object goes to
 * DirectDownloadAdapter. After the loop it builds the entry, requiring all three fields.
 * writeFields writes the same three keys in the same order. Their names come from adjustValue
 * calls and the literal "directDownload", so matching depends on what those calls return.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object DirectDownloadEntryAdapter : Adapter<DirectDownloadEntry> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): DirectDownloadEntry {
    var typename: String? = null
    var value: Any? = null
    var directDownload: DirectDownload? = null

    // Branches 0 to 2 follow the order of FIELD_NAMES. Any other result from selectName ends the
    // loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
        // Adapters.obj wraps DirectDownloadAdapter so that it reads a whole nested JSON object,
        // not a bare value.
        2 -> directDownload = Adapters.obj(DirectDownloadAdapter).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // All three fields are required. A missing key makes the matching !! throw a
    // NullPointerException.
    return DirectDownloadEntry(
      typename = typename!!,
      value = value!!,
      directDownload = directDownload!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DirectDownloadEntry
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DirectDownloadEntry
  ) {
    // This and the next key reuse the same adjustValue arguments as FIELD_NAMES entries 0 and 1.
    writer.name(UnityPlayerActivity.adjustValue("0714"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name(UnityPlayerActivity.adjustValue("0D0208001A04330C1F0B0319000311"))
    Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.value)
    writer.name(UnityPlayerActivity.adjustValue("0A191F040D15230A05001C02000A"))
    Adapters.obj(DirectDownloadAdapter).toJson(writer, customScalarAdapters, value.directDownload)
  }

  /**
   * Entries 0 and 1 are computed by adjustValue when the object is first used, and entry 2 is a
   * plain literal.
   */
  private val FIELD_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("0714"),
      UnityPlayerActivity.adjustValue("0D0208001A04330C1F0B0319000311"), "directDownload")
}
