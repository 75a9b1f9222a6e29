/*
 * Reads and writes an UnknownStatError that holds only its type name, with no rewind and no nested
 * adapter.
 */
package app.graphql3

object TypenameOnlyAdapter3 : g5.a_2<UnknownStatError> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): UnknownStatError {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = g5.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Here a missing type name throws NullPointerException through !! rather than a check message.
    return UnknownStatError(
      __typename = __typename!!
    )
  }

  override fun toJson(
    writer: k5.g_2,
    customScalarAdapters: g5.m_2,
    `value`: UnknownStatError,
  ) {
    writer.name("__typename")
    g5.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
  }
}
