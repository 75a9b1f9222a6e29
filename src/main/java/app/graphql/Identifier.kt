/*
 * Holds an identifier string together with an optional named result detail.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class Identifier(
  val identifier: String,
  val detail: NgpNamedResult?,
) {
  /**
   * Joins two adjustValue strings with identifier and detail, ending in a parenthesis; a null
   * detail prints as null.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("211E23263E2D0204160B020F0E0F13034D1C0F1D085C") + identifier +
          UnityPlayerActivity.adjustValue("42501D0D0F180217310B1E19130702220B061C19081253") + detail + ")"
}
