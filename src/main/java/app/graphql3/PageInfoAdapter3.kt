/*
 * Reads and writes PageInfo2 paging data: two optional cursors and two required flags telling
 * whether more pages follow or precede. The order of PAGE_INFO_FIELDS fixes the positions that
 * fromJson matches, so reordering the list means renumbering the branches below.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object PageInfoAdapter3 : a_2<PageInfo2> {
  private
      val PAGE_INFO_FIELDS = listOf("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): PageInfo2 {
    var startCursor: String? = null
    var endCursor: String? = null
    var hasNextPage: Boolean? = null
    var hasPreviousPage: Boolean? = null
    // Positions 0 to 3 fill the four fields, and any other result ends the loop.
    while(true) {
      when (reader.selectName(PAGE_INFO_FIELDS)) {
        0 -> startCursor = b_2.i.fromJson(reader, customScalarAdapters)
        1 -> endCursor = b_2.i.fromJson(reader, customScalarAdapters)
        2 -> hasNextPage = b_2.f.fromJson(reader, customScalarAdapters)
        3 -> hasPreviousPage = b_2.f.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The cursors may be absent and stay null, but a missing hasNextPage or hasPreviousPage makes
    // !! throw NullPointerException.
    return PageInfo2(
        startCursor = startCursor,
        endCursor = endCursor,
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!
    )
  }

  /**
   * All four names are written even when a cursor is null, in the same order as the field list.
   */
  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: PageInfo2
  ) {
    writer.name("startCursor")
    b_2.i.toJson(writer, customScalarAdapters, value.startCursor)
    writer.name("endCursor")
    b_2.i.toJson(writer, customScalarAdapters, value.endCursor)
    writer.name("hasNextPage")
    b_2.f.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("hasPreviousPage")
    b_2.f.toJson(writer, customScalarAdapters, value.hasPreviousPage)
  }
}
