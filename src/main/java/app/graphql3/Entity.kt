/*
 * Pairs a type name with a PinotUIEntity, and equality and hash depend on both values.
 */
package app.graphql3

class Entity(
  val typeName: String,
  val pinotUIEntity: PinotUIEntity,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Entity) return false
    if (typeName != other.typeName) return false
    if (pinotUIEntity != other.pinotUIEntity) return false
    return true
  }

  /**
   * Computed as the typeName hash times 31 plus the entity hash. For example, hashes 2 and 5 give
   * 67, and overflow wraps.
   */
  override fun hashCode(): Int {
    var result = typeName.hashCode()
    result = result * 31 + pinotUIEntity.hashCode()
    return result
  }

  override fun toString(): String = "Entity(__typename=$typeName, pinotUIEntity=$pinotUIEntity)"
}
