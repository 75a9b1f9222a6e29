/*
 * Produces a Button2 in two steps: it finds __typename, then rewinds the reader so
 * ButtonDataAdapter can parse the whole object into pinotButton. Writing emits __typename followed
 * by ButtonDataAdapter's fields.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypedObjectAdapter : a_2<Button2> {
  private val TYPENAME_FIELDS = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): Button2 {
    var typename: String? = null
    while(true) {
      when (reader.selectName(TYPENAME_FIELDS)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An object lacking __typename stops here with IllegalStateException, and nothing is built.
    check(typename != null) {
      "__typename was not found"
    }
    // ButtonDataAdapter must see the fields the typename loop skipped past, hence the rewind.
    reader.rewind()
    val pinotButton = ButtonDataAdapter.fromJson(reader, customScalarAdapters)
    return Button2(
        typename = typename,
        pinotButton = pinotButton
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value:
      Button2) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    ButtonDataAdapter.toJson(writer, customScalarAdapters, value.pinotButton)
  }
}
