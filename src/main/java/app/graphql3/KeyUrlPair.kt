/*
 * Pairs a nullable key string with a nullable URL string as a value type; equality, hashing and
 * the text form all use both fields, key first.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity

data class KeyUrlPair(
  val key: String?,
  val url: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KeyUrlPair) return false
    if (key != other.key) return false
    if (url != other.url) return false
    return true
  }

  override fun hashCode(): Int {
    var `result` = key?.hashCode() ?: 0
    // The factor 31 makes field order matter: key "a" with url null hashes to 97 * 31 = 3007,
    // while key null with url "a" hashes to 97.
    `result` = 31 * `result` + (url?.hashCode() ?: 0)
    return `result`
  }

  override fun toString(): String = buildString {
    append(UnityPlayerActivity.adjustValue("2F02191601130C4D190B0950"))
    append(key)
    append(UnityPlayerActivity.adjustValue("42501813025C"))
    append(url)
    append(')')
  }
}
