/*
 * Wraps an optional IdentifiedContent under g5.t_2; a null entities value hashes to 0 and equals
 * only another section whose entities is also null.
 */
package app.graphql3

class PinotCarouselSection(
  val entities: IdentifiedContent?,
) : g5.t_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotCarouselSection) return false
    if (entities != other.entities) return false

    return true
  }

  override fun hashCode(): Int = entities?.hashCode() ?: 0

  override fun toString(): String = "PinotCarouselSection(entities=$entities)"
}
