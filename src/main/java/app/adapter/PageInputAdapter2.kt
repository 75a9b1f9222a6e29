/*
 * Serializes PageRequestOptionsInput into a JSON object that the caller has already opened.
 * Reading is refused, because fromJson throws a field error for an input type used in output
 * position.
 */
package app.adapter

import app.artwork2.PageRequestOptionsInput
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Optional

object PageInputAdapter2 : g5.a_2<PageRequestOptionsInput> {
  override fun fromJson(reader: k5.f_2, customScalarAdapters: g5.m_2): PageRequestOptionsInput {
    throw FieldErrorFactory.newFieldError(reader, "reader",
        customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  @Suppress("UNCHECKED_CAST")
  override fun toJson(writer: k5.g_2, customScalarAdapters: g5.m_2, value: PageRequestOptionsInput) {
    val obj = value as PageRequestOptionsInput
    // pageCapabilities is optional, and it is written only when Optional.Present; otherwise the
    // key is skipped.
    if (obj.pageCapabilities is Optional.Present) {
      writer.name("pageCapabilities")
      g5.b_2.e(g5.b_2.b(g5.b_2.d(BaseFieldRecordAdapter, false, 1, null))).toJson(writer, customScalarAdapters, obj.pageCapabilities)
    }
    // path is written every time, even when pageCapabilities was skipped.
    writer.name("path")
    g5.b_2.a.toJson(writer, customScalarAdapters, obj.path)
  }

}
