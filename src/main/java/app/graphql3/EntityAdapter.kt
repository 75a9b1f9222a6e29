/*
 * Reads and writes a PinotSingleItemSection whose only field, entity, goes through
 * TypedProfileAdapter wrapped by b_2.c and b_2.b.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object EntityAdapter : a_2<PinotSingleItemSection> {
  private val FIELD_NAMES = listOf("entity")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      PinotSingleItemSection {
    // There is no !! check, so a missing entity field yields a section with a null entity.
    var entity: Entity? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> entity = b_2.b(b_2.c(TypedProfileAdapter,
              true)).fromJson(reader, customScalarAdapters)
        else -> return PinotSingleItemSection(entity)
      }
    }
  }

  fun writeEntity(
    writer: g_2,
    customScalarAdapters: m_2,
    value: PinotSingleItemSection
  ) {
    writer.name("entity")
    // This must use the same wrapper composition as fromJson, or written JSON will not read back.
    b_2.b(b_2.c(TypedProfileAdapter,
        true)).toJson(writer, customScalarAdapters, value.entity)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: PinotSingleItemSection
  ) {
    writeEntity(writer, customScalarAdapters, value)
  }
}
