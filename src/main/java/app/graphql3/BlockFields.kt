/*
 * Wraps one required BlockData under g5.t_2, with equality, hashing and the string form all taken
 * from that block.
 */
package app.graphql3

class BlockFields(
  val block: BlockData,
) : g5.t_2 {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BlockFields) return false
    if (block != other.block) return false

    return true
  }

  override fun hashCode(): Int = block.hashCode()

  override fun toString(): String = "BlockFields(block=$block)"
}
