/*
 * Wraps a single id string, with equality, hash code and printed form all taken from that id
 * alone.
 */
package app.graphql3

class PinotResumeGameAction(
  val id: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PinotResumeGameAction) return false
    return id == other.id
  }

  override fun hashCode(): Int = id.hashCode()

  override fun toString(): String {
    return "OnPinotResumeGameAction(id=$id)"
  }
}
