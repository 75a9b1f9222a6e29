package app.graphql3

data class SectionTreatment2(
  val __typename: String,
  val pinotStandardSectionTreatment: StandardSectionTreatment?,
  val pinotMultiHeadlineSectionTreatment: MultiHeadlineSectionTreatment?,
  val pinotBillboardSectionTreatment: BillboardSectionTreatment?,
) {
  /**
   * The printed name drops the 2, and any null treatment prints as null.
   */
  override fun toString(): String =
    "SectionTreatment(__typename=${__typename}, pinotStandardSectionTreatment=$pinotStandardSectionTreatment" +
      ", pinotMultiHeadlineSectionTreatment=$pinotMultiHeadlineSectionTreatment" +
      ", pinotBillboardSectionTreatment=$pinotBillboardSectionTreatment)"
}
