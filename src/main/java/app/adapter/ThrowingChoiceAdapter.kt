package app.adapter

import app.util.Checks
import app.graphql.adapters.FieldErrorFactory
import kotlin.jvm.internal.Intrinsics

object ThrowingChoiceAdapter : g5.a_2<Any> {
  /**
   * Parsing is never valid for this input type, so the call always ends in an error.
   */
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): Any {
    throw FieldErrorFactory.newFieldError(reader, "reader",
        customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: Any) {
    Checks.check(value)
    // No value of the input type can exist, so this always throws.
    Intrinsics.checkNotNullParameter(null, "value")
  }

}
