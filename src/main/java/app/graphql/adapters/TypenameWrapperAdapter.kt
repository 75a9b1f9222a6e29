/*
 * Builds RecurringState from an object by reading its __typename, then rewinding and handing the
 * whole object to DateRangeAdapter for the fragment entries. toJson writes the type name and then
 * lets DateRangeAdapter add its fields into the same object.
 */
package app.graphql.adapters

import app.graphql.RecurringState
import app.graphql3.DateRangeAdapter
import app.graphql3.RecurringStateEntries
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object TypenameWrapperAdapter : Adapter<RecurringState> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecurringState {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment cannot be paired with its type without the name, so parsing fails with
    // IllegalStateException.
    if (_typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // The fragment adapter reads the object again from its start
    reader.rewind()
    // Unlike the union adapter, this fragment is read unconditionally, whatever the type name is.
    val _recurringStateEntries: RecurringStateEntries = DateRangeAdapter.fromJson(reader,
        customScalarAdapters)
    return RecurringState(_typename, _recurringStateEntries)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RecurringState
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields follow __typename directly in the same object, with no wrapping field name.
    DateRangeAdapter.toJson(writer, customScalarAdapters, value.recurringStateEntries)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
