/*
 * Holds two nullable parts, a UnifiedEntity3 and a ValueHolder2, as Apollo fragment data. Equality
 * and hashing use both parts, and the text form joins them between prefixes built by adjustValue.
 */
package app.graphql3

import com.apollographql.apollo3.api.Fragment
import com.unity3d.player.UnityPlayerActivity

data class EntityPair(
  val first: UnifiedEntity3?,
  val second: ValueHolder2?,
) : Fragment.Data {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EntityPair) return false
    if (first != other.first) return false
    if (second != other.second) return false
    return true
  }

  override fun hashCode(): Int {
    // A null part adds 0; with hashes 7 and 3 the result is 7 * 31 + 3 = 220.
    var `result` = first?.hashCode() ?: 0
    `result` = 31 * `result` + (second?.hashCode() ?: 0)
    return `result`
  }

  override fun toString(): String = buildString {
    append(UnityPlayerActivity.adjustValue("3E19030E1A23081D21061F192400150E110B3A0208001A0C020B0646050308080802013700040415175C"))
    append(first)
    append(UnityPlayerActivity.adjustValue("42500E0E0015021D061B1101201C15100A00054D"))
    append(second)
    append(')')
  }
}
