/*
 * Carries a carousel section's type name, id, optional display text, logging data, treatment and
 * paged entities as Apollo fragment data. Equality, hashing and the text form each go through the
 * six fields in declaration order.
 */
package app.graphql3

import com.apollographql.apollo3.api.Fragment

data class PinotCarouselSection2(
  val typename: String,
  val id: String,
  val displayString: String?,
  val loggingData: LoggingData2?,
  val sectionTreatment: SectionTreatment?,
  val entities: Entities?,
) : Fragment.Data {
  /**
   * Each field is compared with !=, so two nullable fields count as equal when both are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCarouselSection2) return false
    if (typename != other.typename) return false
    if (id != other.id) return false
    if (displayString != other.displayString) return false
    if (loggingData != other.loggingData) return false
    if (sectionTreatment != other.sectionTreatment) return false
    if (entities != other.entities) return false
    return true
  }

  override fun hashCode(): Int {
    // Each step multiplies by 31 and a null field adds 0. A section with only typename and id set
    // hashes to typename.hashCode() * 31^5 + id.hashCode() * 31^4.
    var `result` = typename.hashCode()
    `result` = 31 * `result` + id.hashCode()
    `result` = 31 * `result` + (displayString?.hashCode() ?: 0)
    `result` = 31 * `result` + (loggingData?.hashCode() ?: 0)
    `result` = 31 * `result` + (sectionTreatment?.hashCode() ?: 0)
    `result` = 31 * `result` + (entities?.hashCode() ?: 0)
    return `result`
  }

  override fun toString(): String = buildString {
    append("PinotCarouselSectionFragment(")
    append("__typename=")
    append(typename)
    append(", ")
    append("id=")
    append(id)
    append(", ")
    append("displayString=")
    append(displayString)
    append(", ")
    append("loggingData=")
    append(loggingData)
    append(", ")
    append("sectionTreatment=")
    append(sectionTreatment)
    append(", ")
    append("entities=")
    append(entities)
    append(')')
  }
}
