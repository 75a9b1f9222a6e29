/*
 * Implements Apollo Mutation.Data around the single required result of the remove-player-block
 * field, delegating equality and hashing to that result.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation

class RemovePlayerBlockData(
  val ngpPlayerPrivacy_removePlayerBlock: RemovePlayerBlockResult
) : Mutation.Data {
  override fun toString(): String = buildString {
    append("Data(")
    append("ngpPlayerPrivacy_removePlayerBlock=")
    append(ngpPlayerPrivacy_removePlayerBlock)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RemovePlayerBlockData) return false
    return ngpPlayerPrivacy_removePlayerBlock == other.ngpPlayerPrivacy_removePlayerBlock
  }

  /**
   * The field is non-null, so its hash is returned directly.
   */
  override fun hashCode(): Int = ngpPlayerPrivacy_removePlayerBlock.hashCode()
}
