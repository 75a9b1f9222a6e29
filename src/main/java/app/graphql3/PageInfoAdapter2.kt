/*
 * Converts a PageInfo3 to and from JSON with a boolean flag and an end cursor. Each value goes
 * through its own b_2 adapter, and the flag's field name comes from
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes [PageInfo3] objects as JSON.
 */
object PageInfoAdapter2 : a_2<PageInfo3> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("06111E2F0B191335130915"), "endCursor")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): PageInfo3 {
    // flag becomes hasNextPage and is required. Without it, the !! below throws
    // NullPointerException, while endCursor may remain null.
    var flag: Boolean? = null
    var endCursor: String? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> flag = b_2.f.fromJson(reader, customScalarAdapters)
        1 -> endCursor = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PageInfo3(
      hasNextPage = flag!!,
      endCursor = endCursor
    )
  }

  /**
   * Writes the flag first and then the end cursor, which may be null.
   */
  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PageInfo3) {
    writer.name(UnityPlayerActivity.adjustValue("06111E2F0B191335130915"))
    b_2.f.toJson(writer, customScalarAdapters, value.hasNextPage)

    writer.name(UnityPlayerActivity.adjustValue("0B1E09221B13140A00"))
    b_2.i.toJson(writer, customScalarAdapters, value.endCursor)
  }
}
