/*
 * Reads and writes a StandardSectionTreatment, which carries a single required id field.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object IdAdapter3 : a_2<StandardSectionTreatment> {
  private val ID_FIELDS = listOf("id")

  /**
   * Any result other than position 0 ends the loop. If id never appears, id!! throws
   * NullPointerException and no object is built.
   */
  override fun fromJson(reader: f_2, customScalarAdapters: m_2): StandardSectionTreatment {
    var id: String? = null
    while(true) {
      when (reader.selectName(ID_FIELDS)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return StandardSectionTreatment(
        id = id!!
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: StandardSectionTreatment
  ) {
    writer.name("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
  }
}
