package app.graphql.adapters

import app.graphql.CurrentSnapshot
import app.graphql3.DirectDownloadEntryAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypenameWithRefAdapter : a_2<CurrentSnapshot> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: f_2,
      customScalarAdapters: m_2): CurrentSnapshot {
    var typename: String? = null
    // Only index 0 is taken here. Any other result ends the loop before the snapshot is read from
    // the same reader.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      typename = b_2.a.fromJson(reader, customScalarAdapters)
    }
    // A missing __typename throws IllegalStateException, and the snapshot is never read.
    check(typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    val snapshot =
        DirectDownloadEntryAdapter.fromJson(reader, customScalarAdapters)
    return CurrentSnapshot(typename, snapshot)
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: CurrentSnapshot
  ) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, `data`.typename)
    // Snapshot fields follow __typename in the same object, with no key of their own.
    DirectDownloadEntryAdapter.writeFields(writer, customScalarAdapters, `data`.snapshot)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: CurrentSnapshot
  ) {
    write(writer, customScalarAdapters, value)
  }
}
