/*
 * Converts a Handle to and from a field reader and writer: fromJson reads the single fullHandle
 * field, and toJson writes it back under that same name.
 */
package app.graphql3

object FullHandleAdapter2 : g5.a_2<Handle> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Handle {
    var fullHandle: String? = null
    while (true) {
      // Any result other than 0 from selectName ends the loop; if fullHandle never matches, Handle
      // gets null.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> fullHandle = g5.b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Handle(
      fullHandle = fullHandle,
    )
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: Handle) {
    writer.name("fullHandle")
    g5.b_2.i.toJson(writer, customScalarAdapters, value.fullHandle)
  }

  private val RESPONSE_FIELDS: List<String> = listOf(
    "fullHandle",
  )
}
