/*
 * Reads and writes a CurrentSnapshotId, whose single id field is passed through b_2.a in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.CurrentSnapshotId
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object IdAdapter2 : a_2<CurrentSnapshotId> {
  private val FIELD_NAMES = listOf("id")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): CurrentSnapshotId {
    var id: String? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      id = b_2.a.fromJson(reader, customScalarAdapters)
    }

    // An id absent from the reader makes the !! throw a NullPointerException; if id appears more
    // than once, the last value read wins.
    return CurrentSnapshotId(
      id = id!!
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: CurrentSnapshotId) {
    writer.name("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
