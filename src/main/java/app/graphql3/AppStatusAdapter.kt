/*
 * Converts a Presence to and from JSON with three optional fields, status, app and activeAt, each
 * handled by the adapter built from the g5.b_2 calls shown; fromJson takes them in any order and
 * toJson writes them in list order.
 */
package app.graphql3

import app.adapter.NameStringAdapter
import app.artwork2.NameString

object AppStatusAdapter : g5.a_2<Presence> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "status",
    "app",
    "activeAt"
  )

  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Presence {
    var status: NameString? = null
    var app: App? = null
    var activeAt: Any? = null

    // A repeated name keeps its later value; index 2 stores activeAt, and any index besides 0, 1
    // and 2 ends the loop, leaving unseen fields null.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> status = g5.b_2.b(NameStringAdapter).fromJson(reader, customScalarAdapters)
        1 -> app = g5.b_2.b(g5.b_2.d(VideoHolderAdapter)).fromJson(reader,
            customScalarAdapters)
        2 -> activeAt = g5.b_2.m.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Presence(
      status = status,
      app = app,
      activeAt = activeAt
    )
  }

  override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    `value`: Presence,
  ) {
    writer.name("status")
    g5.b_2.b(NameStringAdapter).toJson(writer, customScalarAdapters, value.status)
    writer.name("app")
    g5.b_2.b(g5.b_2.d(VideoHolderAdapter)).toJson(writer, customScalarAdapters,
        value.app)
    writer.name("activeAt")
    g5.b_2.m.toJson(writer, customScalarAdapters, value.activeAt)
  }
}
