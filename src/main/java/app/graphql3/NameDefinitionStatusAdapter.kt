/*
 * Converts an Achievement2 to and from JSON with name, definition and status fields. EdgesAdapter
 * handles definition and PublicIdentityAdapter handles status. Unlike definition, status goes
 * through b_2.c alone, without the outer b_2.b call.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Reads and writes [Achievement2] objects as JSON.
 */
object NameDefinitionStatusAdapter : a_2<Achievement2> {
  private val FIELD_NAMES = listOf("name", "definition", "status")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Achievement2 {
    var name: String? = null
    var definition: KeyedValue? = null
    var status: AchievementEntry2? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> definition = b_2.b(b_2.c(EdgesAdapter, true)).fromJson(reader, customScalarAdapters)
        // toJson writes status through the same b_2.c(PublicIdentityAdapter, true) construction,
        // so the two directions must be changed together.
        2 -> status = b_2.c(PublicIdentityAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // name and status are required, and a missing one throws NullPointerException at !!.
    // definition may be absent and stays null.
    return Achievement2(
      name = name!!,
      definition = definition,
      status = status!!
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Achievement2) {
    writer.name("name")
    b_2.a.toJson(writer, customScalarAdapters, value.name)

    writer.name("definition")
    b_2.b(b_2.c(EdgesAdapter, true)).toJson(writer, customScalarAdapters, value.definition)

    writer.name("status")
    b_2.c(PublicIdentityAdapter, true).toJson(writer, customScalarAdapters, value.status)
  }
}
