/*
 * Holds a typename plus three nullable treatments, printed by toString.
 */
package app.graphql3

data class SectionTreatment2(
  val typename: String,
  val standardSectionTreatment: StandardSectionTreatment?,
  val multiHeadlineSectionTreatment: MultiHeadlineSectionTreatment?,
  val billboardSectionTreatment: BillboardSectionTreatment?,
) {
  /**
   * The printed labels add a pinot prefix to the property names, so logs must be searched by these
   * labels.
   */
  override fun toString(): String =
    "SectionTreatment(__typename=${typename}, pinotStandardSectionTreatment=$standardSectionTreatment" +
      ", pinotMultiHeadlineSectionTreatment=$multiHeadlineSectionTreatment" +
      ", pinotBillboardSectionTreatment=$billboardSectionTreatment)"
}
