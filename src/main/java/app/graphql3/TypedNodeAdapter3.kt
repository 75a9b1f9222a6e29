/*
 * Converts an Icon, pairing a required type name with the basicImage that PhotoAdapter reads and
 * writes on the same reader or writer.
 */
package app.graphql3

object TypedNodeAdapter3 : g5.a_2<Icon> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Icon {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing type name throws IllegalStateException here, so PhotoAdapter never runs without
    // one.
    check(__typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    // basicImage is read for every type name, with no type test, from the reader after reader.rewind().
    return Icon(
      __typename = __typename,
      basicImage = PhotoAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    `value`: Icon,
  ) {
    writer.name("__typename")
    g5.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // PhotoAdapter writes right after the type name with no field name of its own.
    PhotoAdapter.toJson(writer, customScalarAdapters, value.basicImage)
  }
}
