/*
 * Reads and writes a NavigateAction, which holds just a required id.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object IdAdapter4 : a_2<NavigateAction> {
  private val FIELD_NAMES = listOf("id")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      NavigateAction {
    // If the loop ends before id is read, the !! throws rather than returning a partial action.
    var id: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        else -> return NavigateAction(id!!)
      }
    }
  }

  fun writeId(
    writer: g_2,
    customScalarAdapters: m_2,
    value: NavigateAction
  ) {
    writer.name("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: NavigateAction
  ) {
    writeId(writer, customScalarAdapters, value)
  }
}
