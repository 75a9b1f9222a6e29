/*
 * Holds a treatment id; toString prints it under the label PinotBillboardSectionTreatment.
 */
package app.graphql3

data class BillboardSectionTreatment(
  @JvmField val id: String,
) : g5.t_2 {
  override fun toString(): String = "PinotBillboardSectionTreatment(id=$id)"
}
