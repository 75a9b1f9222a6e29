/*
 * Pairs an optional UnifiedEntity with an optional ContextualArtwork2 and implements t_2. Equality
 * and hash combine both fields, in that order.
 */
package app.graphql3

import g5.t_2

class PinotStandardBoxshotEntityTreatment(
    val unifiedEntity: UnifiedEntity?,
    val contextualArtwork: ContextualArtwork2?
) :
    t_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotStandardBoxshotEntityTreatment) return false
    if (unifiedEntity != other.unifiedEntity) return false
    if (contextualArtwork != other.contextualArtwork) return false
    return true
  }

  override fun hashCode(): Int {
    // With both fields null the hash is 31 * 0 + 0 = 0, and swapping two non-null values generally
    // changes the result.
    var result = unifiedEntity?.hashCode() ?: 0
    result = 31 * result + (contextualArtwork?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "PinotStandardBoxshotEntityTreatment(unifiedEntity=$unifiedEntity, contextualArtwork=$contextualArtwork)"
}
