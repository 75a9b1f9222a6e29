/*
 * Reads and writes a Sections connection field by field: totalCount, the edges list and pageInfo.
 * Edge items go to TypedNodeAdapter4 and page data to PageInfoAdapter3. fromJson and toJson build
 * the same composed adapters, so a change to one side must be matched on the other.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object ConnectionAdapter : a_2<Sections> {
  private val CONNECTION_FIELDS = listOf("totalCount", "edges", "pageInfo")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Sections {
    var totalCount: Int? = null
    var edges: List<Edge5>? = null
    var pageInfo: PageInfo2? = null
    // Each pass fills the field at the returned position in CONNECTION_FIELDS, and any other
    // result ends the loop. A field that appears twice keeps its last value.
    while(true) {
      when (reader.selectName(CONNECTION_FIELDS)) {
        0 -> totalCount = b_2.b.fromJson(reader, customScalarAdapters)
        1 -> edges =
          b_2.b(b_2.a(b_2.c(TypedNodeAdapter4, true))).fromJson(reader, customScalarAdapters)
        2 -> pageInfo = b_2.c(PageInfoAdapter3,
            false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // totalCount and pageInfo are required, so if either is absent, !! throws NullPointerException
    // here. edges may stay null.
    return Sections(
        totalCount = totalCount!!,
        edges = edges,
        pageInfo = pageInfo!!
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: Sections
  ) {
    writer.name("totalCount")
    b_2.b.toJson(writer, customScalarAdapters, value.totalCount)
    writer.name("edges")
    b_2.b(b_2.a(b_2.c(TypedNodeAdapter4, true)))
        .toJson(writer, customScalarAdapters, value.edges)
    writer.name("pageInfo")
    b_2.c(PageInfoAdapter3, false).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
