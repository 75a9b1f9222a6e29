/*
 * GraphQL query that checks availability for one handle: the handle is its sole variable,
 * UpiHandleAvailabilityAdapter reads the response data, and the fixed id and name identify the
 * operation since document() always throws.
 */
package app.graphql

import app.graphql.adapters.UpiHandleAvailabilityAdapter
import g5.a_2
import g5.b_2
import g5.e0_2
import g5.m_2
import k5.g_2
import com.apollographql.apollo3.api.CompiledField

class UpiHandleAvailabilityQuery(
  val handle: String
) : e0_2<UpiHandleAvailabilityData> {
  override fun serializeVariables(writer: g_2, customScalarAdapters: m_2) {
    // The variable key must be written before its value so that the JSON object pairs them.
    writer.name("handle")
    b_2.a.toJson(writer, customScalarAdapters, handle)
  }

  override fun adapter(): a_2<UpiHandleAvailabilityData> = b_2.d(UpiHandleAvailabilityAdapter, false)

  override fun document(): String {
    error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")
  }

  /**
   * Two queries with the same handle are equal and hash alike.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is UpiHandleAvailabilityQuery) return false

    if (handle != other.handle) return false

    return true
  }

  override fun hashCode(): Int = handle.hashCode()

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = "f025a578-53c1-463a-a787-62acd7816c52"

  override fun name(): String = "upiHandleAvailability"

  override fun toString(): String = "UpiHandleAvailabilityQuery(handle=$handle)"
}
