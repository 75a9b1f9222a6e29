/*
 * Wraps one non-null BlockStatus, shown by toString as Block(status=...).
 */
package app.graphql3

import app.artwork2.BlockStatus

data class BlockData(
  val status: BlockStatus,
) {
  override fun toString(): String = "Block(status=$status)"
}
