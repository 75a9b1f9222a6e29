/*
 * Converts a RecurringStateEntries to and from a JSON object with the fields nextStartDate and
 * startDate. fromJson keeps asking the reader which known name comes next and fills a local
 * variable for each one. It builds the result once the loop ends. toJson hands the work to
 * writeFields, which emits both names in a fixed order. Both values are read and written untyped,
 * through the Any adapters.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object DateRangeAdapter : Adapter<RecurringStateEntries> {
  public override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): RecurringStateEntries {
    var nextStartDate: Any? = null
    var startDate: Any? = null

    // selectName returns the position of the current key in FIELD_NAMES. A result of 0 or 1 picks
    // the matching branch, and any other result ends the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> nextStartDate = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> startDate = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // nextStartDate may stay null. If startDate never appeared, the !! throws a
    // NullPointerException.
    return RecurringStateEntries(
      nextStartDate = nextStartDate,
      startDate = startDate!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecurringStateEntries
  ) {
    writeFields(writer, customScalarAdapters, value)
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecurringStateEntries
  ) {
    // nextStartDate is written even when it is null, so the key always appears in the output.
    writer.name("nextStartDate")
    Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.nextStartDate)
    writer.name("startDate")
    Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.startDate)
  }

  /**
   * The list order fixes the branch numbers in fromJson: index 0 is nextStartDate and index 1 is
   * startDate.
   */
  private val FIELD_NAMES: List<String> = listOf("nextStartDate", "startDate")
}
