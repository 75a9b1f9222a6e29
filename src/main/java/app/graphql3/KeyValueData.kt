/*
 * Immutable pair of a key and an optional value, implementing t_2, with both fields exposed to
 * Java as plain fields through @JvmField.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.t_2

data class KeyValueData(
  @JvmField val key: String,
  @JvmField val value: String?
) : t_2 {
  /**
   * The labels around key and value come from UnityPlayerActivity.adjustValue.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("221F0E0002081D00163D041F080006210C1702141E49313E131C020B1E0C0C0B5C") + key +
      UnityPlayerActivity.adjustValue("42501B0002140258") + value + ")"
}
