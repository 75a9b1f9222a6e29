/*
 * Reads and writes a ProgressValidationError whose only field, description, goes through the b_2.i
 * adapter in both directions.
 */
package app.graphql.adapters

import app.graphql.ProgressValidationError
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

/** Adapter for a GraphQL response body */
object DescriptionAdapter4 : a_2<ProgressValidationError> {
  private val FIELD_NAMES = listOf("description")

  override fun fromJson(reader: f_2, customScalarAdapters: m_2): ProgressValidationError {
    var description: String? = null

    // The loop keeps reading while selectName returns index 0 and stops on any other result, so an
    // absent description stays null, which the result accepts.
    while (reader.selectName(FIELD_NAMES) == 0) {
      description = b_2.i.fromJson(reader, customScalarAdapters)
    }

    return ProgressValidationError(
      description = description
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: m_2, value: ProgressValidationError) {
    writer.name("description")
    b_2.i.toJson(writer, customScalarAdapters, value.description)
  }
}
