package app.adapter

import app.util.Checks
import app.graphql.adapters.FieldErrorFactory
import kotlin.jvm.internal.Intrinsics

object ThrowingNullValueAdapter : g5.a_2<Any> {
  /**
   * Reading is refused because an input type has no place in parsed output.
   */
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Any {
    // The error names the reader and customScalarAdapters parameters as the misuse site.
    throw FieldErrorFactory.newFieldError(reader, "reader",
        customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: Any) {
    Checks.check(value)
    // No value of the input type can exist, so this always throws.
    Intrinsics.checkNotNullParameter(null, "value")
  }

}
