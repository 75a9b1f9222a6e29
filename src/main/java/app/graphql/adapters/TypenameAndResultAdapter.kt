/*
 * Turns a RecurringState to and from one object holding __typename plus the fields
 * DateRangeAdapter handles. fromJson reads __typename, rewinds and lets DateRangeAdapter.fromJson
 * read the rest. write emits __typename and then calls DateRangeAdapter.writeFields.
 */
package app.graphql.adapters

import app.graphql.RecurringState
import app.graphql3.DateRangeAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameAndResultAdapter : a_2<RecurringState> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: f_2,
      customScalarAdapters: m_2): RecurringState {
    var typename: String? = null
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typename = b_2.a.fromJson(reader, customScalarAdapters)
    }
    // Throws IllegalStateException with the shown message when no __typename was read, so
    // DateRangeAdapter is never reached.
    check(typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    val recurringStateEntries =
        DateRangeAdapter.fromJson(reader, customScalarAdapters)
    return RecurringState(typename, recurringStateEntries)
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: RecurringState
  ) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, `data`.__typename)
    // Calls DateRangeAdapter.writeFields, not toJson, for the entries placed after __typename.
    DateRangeAdapter.writeFields(writer, customScalarAdapters,
        `data`.recurringStateEntries)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: RecurringState
  ) {
    write(writer, customScalarAdapters, value)
  }
}
