package app.graphql3

/**
 * Holds a section treatment's type name and, for matching types, its fragment.
 */
data class SectionTreatment(
    val typename: String,
    val fragment: MultiHeadlineSectionTreatment?
) {
  /**
   * fragment prints as null whenever the type name did not match.
   */
  override fun toString(): String =
      "SectionTreatment(__typename=$typename, pinotMultiHeadlineSectionTreatmentFragment=$fragment)"
}
