/*
 * Holds a result's `__typename` with two optional parts, upiConfiguration and featureUnavailable,
 * and compares, hashes and prints all three.
 */
package app.graphql3

public class PublicIdentityConfiguration(
  public val __typename: String,
  public val upiConfiguration: UpiConfiguration?,
  public val featureUnavailable: FeatureUnavailable?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PublicIdentityConfiguration) return false
    if (__typename != other.__typename) return false
    if (upiConfiguration != other.upiConfiguration) return false
    if (featureUnavailable != other.featureUnavailable) return false
    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode() 
    // Each null part adds 0 at its step, so equal instances, nulls included, give equal hashes.
    result = result * 31 + (upiConfiguration?.hashCode() ?: 0) 
    result = result * 31 + (featureUnavailable?.hashCode() ?: 0) 
    return result
  }

  /**
   * Text labels the parts onUPIConfiguration and onFeatureUnavailable rather than by their
   * property names.
   */
  override fun toString(): String =
      "PublicIdentityConfiguration(__typename=${__typename}, onUPIConfiguration=$upiConfiguration, onFeatureUnavailable=$featureUnavailable)"
}
