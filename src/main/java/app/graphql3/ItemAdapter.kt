/*
 * Converts a PinotSectionEdge to and from JSON with three fields: two strings and a node that
 * PinotSectionAdapter2 handles. Reading matches the fields by their index in FIELD_NAMES, in any
 * order, while writing emits the id, then the cursor, then the node.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes [PinotSectionEdge] objects as JSON.
 */
object ItemAdapter : a_2<PinotSectionEdge> {
  /**
   * Index 0 feeds key, which becomes id; index 1 feeds label, which becomes cursor; index 2 feeds
   * node. Reordering this list changes which JSON field lands in which property.
   */
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("0714"), UnityPlayerActivity.adjustValue("0D051F120113"), "node")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): PinotSectionEdge {
    var key: String? = null
    var label: String? = null
    var node: Node? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> key = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> label = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> node = b_2.b(b_2.c(PinotSectionAdapter2, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id and cursor are required and throw NullPointerException at !! when their fields are
    // missing. node may be null.
    return PinotSectionEdge(
      id = key!!,
      cursor = label!!,
      node = node
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PinotSectionEdge) {
    writer.name(UnityPlayerActivity.adjustValue("0714"))
    b_2.a.toJson(writer, customScalarAdapters, value.id)

    writer.name(UnityPlayerActivity.adjustValue("0D051F120113"))
    b_2.a.toJson(writer, customScalarAdapters, value.cursor)

    writer.name(UnityPlayerActivity.adjustValue("001F0904"))
    b_2.b(b_2.c(PinotSectionAdapter2, true)).toJson(writer, customScalarAdapters, value.node)
  }
}
