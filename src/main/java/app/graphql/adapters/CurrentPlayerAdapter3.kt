/*
 * Reads and writes PayloadWrapper2 as JSON under the single response key "ngpCurrentPlayer". Both
 * directions pass the nested value through the same b_2.b(b_2.c(NamedValueAdapter, true))
 * composition, so anything written can be read back the same way.
 */
package app.graphql.adapters

import app.graphql.KeyedValue
import app.graphql.PayloadWrapper2
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/**
 * Adapter for PayloadWrapper2 data class
 */
object CurrentPlayerAdapter3 : a_2<PayloadWrapper2> {
  private val RESPONSE_NAMES = listOf("ngpCurrentPlayer")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): PayloadWrapper2 {
    var entry: KeyedValue? = null

    // The loop keeps reading fields until selectName returns anything other than 0. If the key
    // never appears, entry stays null and so does payload.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> entry = b_2.b(b_2.c(NamedValueAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return PayloadWrapper2(payload = entry)
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: PayloadWrapper2) {
    writer.name("ngpCurrentPlayer")
    b_2.b(b_2.c(NamedValueAdapter, true)).toJson(writer, customScalarAdapters, value.payload)
  }
}
