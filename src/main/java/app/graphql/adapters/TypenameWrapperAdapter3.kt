/*
 * Reads and writes an NgpStatSubmitStatValuesAsInt as a __typename plus a stat outcome. fromJson
 * scans for __typename, rewinds the reader and lets StatResultAdapter parse the same object.
 * toJson writes __typename and then delegates the remaining fields to StatResultAdapter.toJson.
 */
package app.graphql.adapters

import app.graphql.NgpStatSubmitStatValuesAsInt
import app.graphql3.StatResultAdapter
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object TypenameWrapperAdapter3 : a_2<NgpStatSubmitStatValuesAsInt> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): NgpStatSubmitStatValuesAsInt {
    var typename: String? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = b_2.a.fromJson(reader, customScalarAdapters)
    }


    // A missing __typename stops parsing with an IllegalStateException before StatResultAdapter
    // runs.
    if (typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // StatResultAdapter reads the same object again from the rewound reader, not from the point
    // where the __typename scan stopped.
    reader.rewind()
    val statOutcome = StatResultAdapter.fromJson(reader, customScalarAdapters)
    return NgpStatSubmitStatValuesAsInt(
      __typename = typename,
      statOutcome = statOutcome
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: NgpStatSubmitStatValuesAsInt) {
    writer.name("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    StatResultAdapter.toJson(writer, customScalarAdapters, value.statOutcome)
  }
}
