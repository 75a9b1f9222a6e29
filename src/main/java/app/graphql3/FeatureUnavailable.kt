/*
 * Wraps one nullable `reason` string, and equality, hashing and text all depend on that field
 * alone.
 */
package app.graphql3

public class FeatureUnavailable(
  public val reason: String?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeatureUnavailable) return false
    if (reason != other.reason) return false
    return true
  }

  override fun hashCode(): Int {
    // A null reason hashes to 0.
    var result = reason?.hashCode() ?: 0 
    return result
  }

  override fun toString(): String = "OnFeatureUnavailable(reason=$reason)"
}
