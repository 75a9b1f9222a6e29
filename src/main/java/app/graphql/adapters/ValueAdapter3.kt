/*
 * Reads and writes a LocalizedDescription3 holding one value field, passed through b_2.i in both
 * directions.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescription3
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object ValueAdapter3 : a_2<LocalizedDescription3> {
  private val FIELD_NAMES = listOf("value")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): LocalizedDescription3 {
    var value: String? = null

    while (reader.selectName(FIELD_NAMES) == 0) {
      value = b_2.i.fromJson(reader, customScalarAdapters)
    }

    // value is not forced with !!, so an absent field yields a LocalizedDescription3 whose value
    // is null.
    return LocalizedDescription3(
      value = value
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: LocalizedDescription3) {
    writer.name("value")
    b_2.i.toJson(writer, customScalarAdapters, value.value)
  }
}
