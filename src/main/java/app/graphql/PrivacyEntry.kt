/*
 * Holds a label, an optional NgpToken called settings and an optional OnNgpLimitsExceededError
 * called permission, and compares and hashes on all three, with null hashing as 0. toString joins
 * the fields with label strings produced by UnityPlayerActivity.adjustValue, so the printed form
 * depends on that method.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

class PrivacyEntry(
  val label: String,
  val settings: NgpToken?,
  val permission: OnNgpLimitsExceededError?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PrivacyEntry) return false
    if (label != other.label) return false
    if (settings != other.settings) return false
    if (permission != other.permission) return false
    return true
  }

  override fun hashCode(): Int {
    var hash = label.hashCode()
    hash = 31 * hash + (settings?.hashCode() ?: 0)
    hash = 31 * hash + (permission?.hashCode() ?: 0)
    return hash
  }

  override fun toString(): String = UnityPlayerActivity.adjustValue("221900081A124F3A2D1A091D0400000A004F") + label + UnityPlayerActivity.adjustValue("4250020F202637291B0319191253") + settings + UnityPlayerActivity.adjustValue("4250020F202637291B031919122B190400170A1509241C1308174F") + permission + ")"
}
