/*
 * Binds a required key to an optional KeyValueBinding. Equality and hashing use both fields, in
 * declaration order.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity

data class ValueDetails(
  val key: String,
  val value: KeyValueBinding?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is app.graphql.ValueDetails) return false
    if (key != other.key) return false
    if (value != other.value) return false
    return true
  }

  /**
   * A null value adds 0, so the hash is then 31 * key.hashCode().
   */
  override fun hashCode(): Int {
    var result = key.hashCode()
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  /**
   * The text joins two adjustValue results with the key, the value (null when absent) and a
   * closing parenthesis.
   */
  override fun toString(): String =
      UnityPlayerActivity.adjustValue("20171D2D0B000300000C1F0C130A3E171717181902141D2E0406071C02080F0D044F3A2D1A091D0400000A004F") + key +
          UnityPlayerActivity.adjustValue("4250020F20263729170F1408130C0E06171653") + value + ")"
}
