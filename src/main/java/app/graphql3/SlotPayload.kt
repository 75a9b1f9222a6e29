/*
 * Holds a count, a rank, an untyped timestamp and a Player. Equality and hashing cover all four
 * fields in that order.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

public class SlotPayload(
  public val count: Int,
  public val rank: Int,
  public val timestamp: Any,
  public val meta: Player,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SlotPayload) return false
    if (count != other.count) return false
    if (rank != other.rank) return false
    // `timestamp` is typed Any, so this test relies on that object's own equals.
    if (timestamp != other.timestamp) return false
    if (meta != other.meta) return false
    return true
  }

  override fun hashCode(): Int {
    var result = count.hashCode() 
    result = result * 31 + rank.hashCode() 
    result = result * 31 + timestamp.hashCode() 
    result = result * 31 + meta.hashCode() 
    return result
  }

  /**
   * Text joins four adjustValue results with the field values in order, ending with a closing
   * parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("22150C050B13050A131C14280F1A131E4D0201030415070E0958") + count +
          UnityPlayerActivity.adjustValue("42501F00000A5A") + rank +
          UnityPlayerActivity.adjustValue("42501E150F1531041E1B1550") + timestamp +
          UnityPlayerActivity.adjustValue("42501D0D0F1802174F") + meta + ")"
}
