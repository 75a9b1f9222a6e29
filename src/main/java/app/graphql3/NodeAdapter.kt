/*
 * Converts an Edge to and from JSON with one required "node" field, which TypedRefAdapter2
 * handles.
 */
package app.graphql3

import g5.b_2

/**
 * Reads and writes [Edge] objects as JSON.
 */
object NodeAdapter : g5.a_2<Edge> {
  private val FIELD_NAMES = listOf("node")

  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Edge {
    var node: ScopedRequest? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> node = b_2.c(TypedRefAdapter2, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the JSON has no node field, node stays null and !! throws a NullPointerException, so no
    // Edge is ever built without a node.
    return Edge(
      node = node!!
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: Edge) {
    writer.name("node")
    b_2.c(TypedRefAdapter2, true).toJson(writer, customScalarAdapters, value.node)
  }
}
