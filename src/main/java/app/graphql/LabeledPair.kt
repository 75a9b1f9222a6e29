/*
 * Groups a required label with two optional results, compared and hashed field by field, so equal
 * triples act as one key in hash collections.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class LabeledPair(val label: String, val first: LogoutResultData?, val second: NgpSingleValueWrapper?) {
  /**
   * Builds the text by appending each field after its fixed prefix or separator, then closing with
   * ')'.
   */
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("3B0004290F0F0309172F060C080200050C1E07041449313E131C020B1E0C0C0B5C")).append(label)
          .append(UnityPlayerActivity.adjustValue("4250020F3B312E2D13001401042F17060C1E0F12010453")).append(first)
          .append(UnityPlayerActivity.adjustValue("4250020F3B312E2D13001401043B0F061313071C0C030204221700010250")).append(second).append(')').toString()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LabeledPair) return false
    return label == other.label && first == other.first && second == other.second
  }

  /**
   * Folds label, first and second in that order with factor 31; each null part contributes 0.
   */
  override fun hashCode(): Int {
    var result = label.hashCode()
    result = result * 31 + (first?.hashCode() ?: 0)
    result = result * 31 + (second?.hashCode() ?: 0)
    return result
  }
}
