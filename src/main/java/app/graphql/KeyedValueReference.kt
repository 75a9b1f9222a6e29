/*
 * Pairs a non-null key with an optional ConfigurationHolder, giving value equality, a hash of both
 * fields and a text form.
 */
package app.graphql

import com.unity3d.player.UnityPlayerActivity
import app.graphql3.ConfigurationHolder

class KeyedValueReference(
  val key: String,
  val value: ConfigurationHolder?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KeyedValueReference) return false

    if (key != other.key) return false
    if (value != other.value) return false

    return true
  }

  override fun hashCode(): Int {
    var result = key.hashCode()
    // A null value adds 0, so the hash is then 31 times the key's hash.
    result = 31 * result + (value?.hashCode() ?: 0)
    return result
  }

  /**
   * Labels come from adjustValue calls made each time the text is built.
   */
  override fun toString(): String =
    UnityPlayerActivity.adjustValue("3E19030E1A260608171D23090A260E0A00220F170849313E131C020B1E0C0C0B5C") +
      key +
      UnityPlayerActivity.adjustValue("42501D08000E1336170D04040E002D0E16063E110A0453") +
      value + ")"
}
