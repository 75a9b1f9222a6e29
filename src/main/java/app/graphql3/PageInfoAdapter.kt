/*
 * Maps paging JSON with keys hasNextPage, hasPreviousPage, startCursor and endCursor onto a
 * ToggleEntry, in both directions. fromJson collects the four values in any key order and then
 * builds the entry, and toJson writes them back under the same key names in a fixed order.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object PageInfoAdapter : Adapter<ToggleEntry> {
  /**
   * The position of each name is its selectName index: 0 and 1 are the booleans, and 2 and 3 are
   * the cursor strings.
   */
  private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "hasPreviousPage", "startCursor",
      "endCursor")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ToggleEntry {
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null
    var startCursor: String? = null
    var endCursor: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = Adapters.f.fromJson(reader, customScalarAdapters)
        1 -> hasPreviousPage = Adapters.f.fromJson(reader, customScalarAdapters)
        2 -> startCursor = Adapters.i.fromJson(reader, customScalarAdapters)
        3 -> endCursor = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fields map by position: hasNextPage to enabled, hasPreviousPage to hidden, startCursor to
    // label, endCursor to subtitle. Either boolean missing makes !! throw NullPointerException,
    // while missing cursors stay null.
    return ToggleEntry(
      enabled = hasNextPage!!,
      hidden = hasPreviousPage!!,
      label = startCursor,
      subtitle = endCursor
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ToggleEntry,
  ) {
    // Each value is written under the key it was read from, so an entry read with hasNextPage true
    // writes enabled back as hasNextPage true.
    writer.name("hasNextPage")
    Adapters.f.toJson(writer, customScalarAdapters, value.enabled)
    writer.name("hasPreviousPage")
    Adapters.f.toJson(writer, customScalarAdapters, value.hidden)
    writer.name("startCursor")
    Adapters.i.toJson(writer, customScalarAdapters, value.label)
    writer.name("endCursor")
    Adapters.i.toJson(writer, customScalarAdapters, value.subtitle)
  }
}
