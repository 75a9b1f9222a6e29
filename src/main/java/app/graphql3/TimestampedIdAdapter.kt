/*
 * Converts a SnapshotLite to and from a JSON object with an id and a createTimestamp. fromJson
 * fills both from keys matched against FIELD_NAMES and then requires each of them. writeFields
 * writes id first, then the timestamp, which is untyped.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object TimestampedIdAdapter : Adapter<SnapshotLite> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): SnapshotLite {
    var createTimestamp: Any? = null
    var id: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // Index 0 is id and index 1 is createTimestamp, which follows FIELD_NAMES and not the
        // constructor's argument order.
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> createTimestamp = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both fields are required. Either one missing makes its !! throw a NullPointerException.
    return SnapshotLite(
      createTimestamp = createTimestamp!!,
      id = id!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SnapshotLite
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SnapshotLite
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("createTimestamp")
    Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.createTimestamp)
  }

  private val FIELD_NAMES: List<String> = listOf("id", "createTimestamp")
}
