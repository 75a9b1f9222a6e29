/*
 * Maps an object with one optional reason field onto ErrorReason. There is no !! at construction,
 * so a missing reason stays null and is passed straight through. toJson always writes the reason
 * name and gives the possibly null value to b_2.i.
 */
package app.graphql3

import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object ReasonAdapter: a_2<ErrorReason> {
  private val RESPONSE_NAMES = listOf<String>(
    "reason",
  )


  override fun fromJson(reader: f_2, customScalarAdapters: m_2):
      ErrorReason {
    var reason: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reason = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ErrorReason(
      reason = reason,
    )
  }


  override fun toJson(writer: g_2, customScalarAdapters: m_2,
      value: ErrorReason) {
    writer.name("reason")
    b_2.i.toJson(writer, customScalarAdapters, value.reason)
  }

}
