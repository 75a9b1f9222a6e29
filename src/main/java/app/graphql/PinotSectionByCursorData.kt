/*
 * Response data that implements Query.Data and holds an optional pinotSectionByCursor. Two
 * instances are equal when their fields are equal or both null, and a null field hashes to 0.
 */
package app.graphql

import com.apollographql.apollo3.api.Query

class PinotSectionByCursorData(
  val pinotSectionByCursor: PinotSectionByCursor?
) : Query.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotSectionByCursorData) return false
    if (pinotSectionByCursor != other.pinotSectionByCursor) return false
    return true
  }

  override fun hashCode(): Int = pinotSectionByCursor?.hashCode() ?: 0

  override fun toString(): String = "Data(pinotSectionByCursor=$pinotSectionByCursor)"
}
