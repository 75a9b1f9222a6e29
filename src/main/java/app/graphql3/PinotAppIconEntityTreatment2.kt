/*
 * Groups an optional unified entity, press target and contextual artwork as a t_2 value.
 */
package app.graphql3

import g5.t_2

data class PinotAppIconEntityTreatment2(
  val unifiedEntity: UnifiedEntity2?,
  val onPress: KeyedTarget?,
  val contextualArtwork: ContextualArtwork3?,
): t_2 {
  /**
   * Prints the class as PinotAppIconEntityTreatment, without the trailing 2.
   */
  override fun toString(): String =
      "PinotAppIconEntityTreatment(unifiedEntity=$unifiedEntity, onPress=$onPress, contextualArtwork=$contextualArtwork)"
}
