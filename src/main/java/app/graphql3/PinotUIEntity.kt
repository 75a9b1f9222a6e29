package app.graphql3

/**
 * __typename is always required. Every treatment field may be null.
 */
data class PinotUIEntity(
  val __typename: String,
  val pinotAppIconEntityTreatment: PinotAppIconEntityTreatment2?,
  val pinotBoxShotEntityTreatment: EntityPair?,
  val pinotStandardBoxshotEntityTreatment: PinotStandardBoxshotEntityTreatment?,
  val pinotPlayGameBillboardEntityTreatment: Section2?,
) :
    g5.t_2
