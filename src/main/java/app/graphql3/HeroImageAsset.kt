/*
 * Holds a nullable url and key pair that is compared by value.
 */
package app.graphql3

class HeroImageAsset(
        /** The URL of the asset */
        val url: String?,
        val key: String?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HeroImageAsset) return false
    if (url != other.url) return false
    if (key != other.key) return false
    return true
  }

  override fun hashCode(): Int {
    // With url null and key "a", the hash is 31 * 0 + 97 = 97.
    var result = url?.hashCode() ?: 0
    result = 31 * result + (key?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "HeroImageAsset(url=$url, key=$key)"
}
