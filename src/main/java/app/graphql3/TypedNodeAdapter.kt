/*
 * Builds an OnPress by first scanning for __typename, then rewinding so GameActionAdapter reads
 * the same object into anyAction. toJson writes __typename and then lets GameActionAdapter add its
 * own fields.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypedNodeAdapter : a_2<OnPress> {
  private val TYPENAME_FIELDS = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): OnPress {
    var typename: String? = null
    while(true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a __typename field, check throws IllegalStateException before GameActionAdapter
    // runs.
    check(typename != null) {
      "__typename was not found"
    }
    // The scan consumed fields that GameActionAdapter also needs, and the rewind gives them back
    // to it.
    reader.rewind()
    val anyAction = GameActionAdapter.fromJson(reader, customScalarAdapters)
    return OnPress(
        __typename = typename,
        anyAction = anyAction
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: OnPress
  ) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    GameActionAdapter.toJson(writer, customScalarAdapters, value.anyAction)
  }
}
