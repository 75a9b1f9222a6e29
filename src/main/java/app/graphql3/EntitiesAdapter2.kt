/*
 * Converts a PinotCarouselSection to and from JSON with one "entities" field, whose content
 * TypenameHolderAdapter handles under the same b_2 wrapping in both directions.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes [PinotCarouselSection] objects as JSON.
 */
object EntitiesAdapter2 : a_2<PinotCarouselSection> {
  private val FIELD_NAMES = listOf("entities")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): PinotCarouselSection {
    var entities: IdentifiedContent? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> entities = b_2.b(b_2.c(TypenameHolderAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // entities is optional, so when the field is absent the section is built with null entities
    // instead of failing.
    return PinotCarouselSection(
      entities = entities
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PinotCarouselSection) {
    writer.name("entities")
    b_2.b(b_2.c(TypenameHolderAdapter, true)).toJson(writer, customScalarAdapters, value.entities)
  }
}
