/*
 * Holds a required typename plus four nullable treatments, each null unless present.
 */
package app.graphql3

data class PinotUIEntity(
  val typename: String,
  val appIconTreatment: PinotAppIconEntityTreatment2?,
  val boxShotTreatment: EntityPair?,
  val standardBoxshotTreatment: PinotStandardBoxshotEntityTreatment?,
  val playGameBillboardTreatment: Section2?,
) :
    g5.t_2
