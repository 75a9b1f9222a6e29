/*
 * Converts LeaderboardEntries to and from a JSON object with two fields, pageInfo and edges.
 * fromJson accepts them in any order; writeValue writes them in a fixed order.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

public object ConnectionAdapter3 : a_2<LeaderboardEntries> {
  private val RESPONSE_NAMES: List<String> = listOf("pageInfo", "edges")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      LeaderboardEntries {
    var pageInfo: NamedFragment? = null
    var edges: List<Edge>? = null
    while (true) {
      // Indexes 0 and 1 follow the order of RESPONSE_NAMES, so reordering that list means
      // renumbering these branches.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> pageInfo = b_2.c(PinotZeroItemsSectionAdapter, true).fromJson(reader,
            customScalarAdapters)
        1 -> edges =
            b_2.a(b_2.d(NodeAdapter)).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required: if either never appeared, its !! throws NullPointerException.
    return LeaderboardEntries(pageInfo!!, edges!!)
  }

  public fun writeValue(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: LeaderboardEntries
  ) {
    writer.name("pageInfo")
    b_2.c(PinotZeroItemsSectionAdapter, true).toJson(writer, customScalarAdapters,
        value.pageInfo)
    writer.name("edges")
    // The list is read from the entries property and written under the name edges, which fromJson
    // reads back.
    b_2.a(b_2.d(NodeAdapter)).toJson(writer, customScalarAdapters,
        value.entries)
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: LeaderboardEntries
  ): Unit = writeValue(writer, customScalarAdapters, value)
}
