/*
 * Holds a type name, an integer position, an optional ApiEndpoint asset and an optional
 * OnViewable. Equality covers all four fields, and the text is built from label pieces produced by
 * adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

class TrackedViewable(
    val typename: String,
    val position: Int,
    val asset: ApiEndpoint?,
    val viewable: OnViewable?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TrackedViewable) return false
    if (typename != other.typename) return false
    if (position != other.position) return false
    if (asset != other.asset) return false
    if (viewable != other.viewable) return false
    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // position is a plain Int, so its hash is the number itself: a typename hash of h and a
    // position of 2 give 31 * h + 2 here.
    result = 31 * result + position.hashCode()
    result = 31 * result + (asset?.hashCode() ?: 0)
    result = 31 * result + (viewable?.hashCode() ?: 0)
    return result
  }

  /**
   * A null asset or viewable prints as null in this text.
   */
  override fun toString(): String =
      StringBuilder(UnityPlayerActivity.adjustValue("381909040149383A061700080F0F0C0258")).append(typename)
          .append(UnityPlayerActivity.adjustValue("42501B080A04082C1653")).append(position)
          .append(UnityPlayerActivity.adjustValue("42500C131A1608171953")).append(asset)
          .append(UnityPlayerActivity.adjustValue("4250020F38080212130C1C085C")).append(viewable).append(')').toString()
}
