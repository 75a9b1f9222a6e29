package app.graphql.adapters

import app.adapter.CustomStringAdapter
import app.artwork2.ErrorMessage
import app.graphql.Reason
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object ReasonAdapter : a_2<Reason> {
  private val RESPONSE_NAMES: List<String> = listOf("reason")

  override fun fromJson(
    reader: f_2,
    customScalarAdapters: m_2
  ): Reason {
    var reason: ErrorMessage? = null
    // If index 0 never comes back, Reason is built with a null reason rather than failing.
    while(reader.selectName(RESPONSE_NAMES) == 0) {
      reason = b_2.b(CustomStringAdapter).fromJson(reader,
          customScalarAdapters)
    }
    return Reason(
      reason = reason
    )
  }

  fun write(
    writer: g_2,
    customScalarAdapters: m_2,
    `data`: Reason
  ) {
    writer.name("reason")
    // Writing uses the same wrapped adapter as fromJson.
    b_2.b(CustomStringAdapter).toJson(writer, customScalarAdapters,
        `data`.reason)
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: Reason
  ) {
    write(writer, customScalarAdapters, value)
  }
}
