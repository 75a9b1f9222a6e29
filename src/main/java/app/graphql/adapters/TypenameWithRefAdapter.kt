/*
 * Handles CurrentSnapshot2 as __typename plus one body. fromJson requires __typename, rewinds and
 * reads snapshot through DirectDownloadEntryAdapter.fromJson. write emits __typename and then
 * calls DirectDownloadEntryAdapter.writeFields.
 */
package app.graphql.adapters

import app.graphql.CurrentSnapshot2
import app.graphql3.DirectDownloadEntryAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameWithRefAdapter : a_2<CurrentSnapshot2> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: f_2,
      customScalarAdapters: m_2): CurrentSnapshot2 {
    var typename: String? = null
    // A repeated __typename overwrites the earlier one, and the loop ends at the first other name.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typename = b_2.a.fromJson(reader, customScalarAdapters)
    }
    // Throws IllegalStateException when __typename never appeared, before the snapshot is read.
    check(typename != null) {
      "__typename was not found"
    }

    // Rewinds so that DirectDownloadEntryAdapter reads from the start of the object rather than
    // from where the loop stopped.
    reader.rewind()
    val snapshot =
        DirectDownloadEntryAdapter.fromJson(reader, customScalarAdapters)
    return CurrentSnapshot2(typename, snapshot)
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: CurrentSnapshot2
  ) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, `data`.__typename)
    DirectDownloadEntryAdapter.writeFields(writer, customScalarAdapters, `data`.snapshot)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: CurrentSnapshot2
  ) {
    write(writer, customScalarAdapters, value)
  }
}
