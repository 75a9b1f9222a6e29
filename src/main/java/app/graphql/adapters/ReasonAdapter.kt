/*
 * Maps WrappedPayload, whose payload is read and written under the name reason through
 * CustomStringAdapter wrapped by b_2.b. The field is called reason in the stream but payload in
 * the object.
 */
package app.graphql.adapters

import app.adapter.CustomStringAdapter
import app.artwork2.ErrorMessage
import app.graphql.WrappedPayload
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object ReasonAdapter : a_2<WrappedPayload> {
  private val RESPONSE_NAMES: List<String> = listOf("reason")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): WrappedPayload {
    var reason: ErrorMessage? = null
    // If index 0 never comes back, WrappedPayload is built with a null reason rather than failing.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      // If reason appears more than once, each read overwrites the previous one, so the last one
      // wins.
      reason = b_2.b(CustomStringAdapter).fromJson(reader,
          customScalarAdapters)
    }
    return WrappedPayload(
      payload = reason
    )
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: WrappedPayload
  ) {
    // The name emitted here must stay equal to the entry in RESPONSE_NAMES, or fromJson would not
    // find it.
    writer.name("reason")
    b_2.b(CustomStringAdapter).toJson(writer, customScalarAdapters,
        `data`.payload)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: WrappedPayload
  ) {
    write(writer, customScalarAdapters, value)
  }
}
