/*
 * Converts an Edge3 to and from JSON with a cursor string and a node that TypenameOptionalAdapter
 * handles. fromJson accepts the two fields in any order, while toJson always writes cursor before
 * node.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes [Edge3] objects as JSON.
 */
object CursorNodeAdapter : a_2<Edge3> {
  private val FIELD_NAMES = listOf("cursor", "node")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Edge3 {
    var cursor: String? = null
    var node: PinotAppIconNode? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> cursor = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> node = b_2.b(b_2.c(TypenameOptionalAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // cursor is required: if the JSON has no cursor field, the !! throws a NullPointerException. A
    // missing node just stays null.
    return Edge3(
      cursor = cursor!!,
      node = node
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Edge3) {
    writer.name("cursor")
    b_2.a.toJson(writer, customScalarAdapters, value.cursor)

    writer.name("node")
    b_2.b(b_2.c(TypenameOptionalAdapter, true)).toJson(writer, customScalarAdapters, value.node)
  }
}
