/*
 * Holds a named reference: a required name plus an optional id and an optional string value.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class NamedRef(
  val id: String?,
  val name: String,
  val `ref`: NgpStringValue?,
) {
  /**
   * Joins three adjustValue strings with id, name and ref, ending in a parenthesis; a null id or
   * ref prints as null.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("2D1F180F1A131E4D02061F03042D0E0300221C150B08165C") + id +
          UnityPlayerActivity.adjustValue("42500E0E0A045A") + name +
          UnityPlayerActivity.adjustValue("4250030003045A") + `ref` + ")"
}
