/*
 * Wraps one nullable Artwork3 item; equality and hash follow the item, and a null item hashes to
 * 0.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

class ItemWrapper(
        val item: Artwork3?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ItemWrapper) return false
    if (item != other.item) return false
    return true
  }

  override fun hashCode(): Int {
    return item?.hashCode() ?: 0
  }

  /**
   * The text is a prefix from UnityPlayerActivity.adjustValue, then the item (a null item prints
   * as null), then a closing parenthesis.
   */
  override fun toString(): String =
          StringBuilder(UnityPlayerActivity.adjustValue("2C11030F0B134F04001A070213055C")).append(item)
                  .append(')').toString()
}
