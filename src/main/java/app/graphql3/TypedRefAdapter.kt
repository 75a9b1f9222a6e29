/*
 * Decodes OnGame2 in two passes. It reads __typename first and fails with IllegalStateException if
 * it is absent. It then rewinds and decodes the same object again with GameSummaryAdapter. toJson
 * writes __typename and then lets GameSummaryAdapter add its fields to the same object.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TypedRefAdapter: a_2<OnGame2> {
  private val RESPONSE_NAMES = listOf<String>(
    "__typename",
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      OnGame2 {
    var typename: String? = null
    // Declared nullable, but it is always assigned before the return.
    var gameSummary: SectionData? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }

    // Without the rewind, GameSummaryAdapter would start where the first loop stopped, not at the
    // start of the object.
    reader.rewind()

     // Read unconditionally after reader.rewind(), unlike the conditional fragment in
     // OptionalNestedAdapter, so toJson always writes it.
     gameSummary = GameSummaryAdapter.fromJson(reader, customScalarAdapters)

    return OnGame2(
      __typename = typename,
      gameSummary = gameSummary,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: OnGame2) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)

    GameSummaryAdapter.toJson(writer, customScalarAdapters, value.gameSummary)
  }

}
