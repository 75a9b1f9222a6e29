/*
 * Holds a non-null name with an optional AuthorizationCode and an optional
 * VendPlayerAuthorizationCodeError, with value equality and hashing over all three.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class TaggedReference2(
  val name: String,
  val owner: AuthorizationCode?,
  val detail: VendPlayerAuthorizationCodeError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TaggedReference2) return false

    if (name != other.name) return false
    if (owner != other.owner) return false
    if (detail != other.detail) return false

    return true
  }

  override fun hashCode(): Int {
    var result = name.hashCode()
    // Each nullable field adds 0 when null, so with both null the hash is 961 times the name's
    // hash.
    result = 31 * result + (owner?.hashCode() ?: 0)
    result = 31 * result + (detail?.hashCode() ?: 0)
    return result
  }

  /**
   * Every label is produced by adjustValue at call time and placed before its field.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("20171D370B0F03351E0F0908132F14130D1D1C1917001A08080B3101140849313E131C020B1E0C0C0B5C") +
      name +
      UnityPlayerActivity.adjustValue("4250020F202637331700143D0D0F180217331B04050E1C081D0406071F032201050236070D1308121D5C") +
      owner +
      UnityPlayerActivity.adjustValue("4250020F202637331700143D0D0F180217331B04050E1C081D0406071F032201050220001C1F1F5C") +
      detail + ")"
}
