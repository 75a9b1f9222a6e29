/*
 * Reads and writes Results JSON objects holding a count, a list of edge items and page info.
 * fromJson fills local variables as selectName matches names in FIELD_NAMES, in whatever order the
 * keys arrive, and builds Results once no listed name matches. toJson writes the three keys in a
 * fixed order.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

internal object ConnectionAdapter2 : a_2<Results> {
  /**
   * The position of each name is the index fromJson branches on: 0 fills count, 1 fills items and
   * 2 fills pageInfo. Reordering the list therefore changes where each value lands.
   */
  private val FIELD_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("1A1F1900022208101C1A"),
      UnityPlayerActivity.adjustValue("0B140A041D"), "pageInfo")

  public override fun fromJson(reader: f_2, customScalarAdapters: m_2): Results {
    var count: Int? = null
    var items: List<Edge2>? = null
    var pageInfo: PageInfo? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> count = b_2.b.fromJson(reader, customScalarAdapters)
        1 -> items = b_2.b(b_2.a(b_2.d(TypedNodeAdapter2, false))).fromJson(reader, customScalarAdapters)
        2 -> pageInfo = b_2.d(PageInfoAdapter4, false).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // count and pageInfo are required, so if either key is absent, !! throws NullPointerException;
    // items may stay null.
    return Results(
      count!!,
        items,
        pageInfo!!
    )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    `value`: Results
  ) {
    writer.name(UnityPlayerActivity.adjustValue("1A1F1900022208101C1A"))
    b_2.b.toJson(writer, customScalarAdapters, value.count)
    writer.name(UnityPlayerActivity.adjustValue("0B140A041D"))
    b_2.b(b_2.a(b_2.d(TypedNodeAdapter2, false))).toJson(writer, customScalarAdapters, value.items)
    writer.name(UnityPlayerActivity.adjustValue("1E110A04270F010A"))
    b_2.d(PageInfoAdapter4, false).toJson(writer, customScalarAdapters, value.pageInfo)
  }
}
