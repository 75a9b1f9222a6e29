/*
 * Holds a type name plus two optional variants, a UpiHandleConfiguration and a FeatureUnavailable.
 * Equality and hash cover all three values.
 */
package app.graphql3

class HandleConfiguration2(
  val typeName: String,
  val onUPIHandleConfiguration: UpiHandleConfiguration?,
  val onFeatureConfigurationUnavailable: FeatureUnavailable?,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HandleConfiguration2) return false
    if (typeName != other.typeName) return false
    if (onUPIHandleConfiguration != other.onUPIHandleConfiguration) return false
    if (onFeatureConfigurationUnavailable != other.onFeatureConfigurationUnavailable) return false
    return true
  }

  /**
   * A null variant adds 0. For example, hashes 1, 4 and null give (1*31+4)*31+0 = 1085.
   */
  override fun hashCode(): Int {
    var result = typeName.hashCode()
    result = result * 31 + (onUPIHandleConfiguration?.hashCode() ?: 0)
    result = result * 31 + (onFeatureConfigurationUnavailable?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints the same three values that equals compares, so equal holders give equal text.
   */
  override fun toString(): String =
      "HandleConfiguration(__typename=$typeName, onUPIHandleConfiguration=$onUPIHandleConfiguration, onFeatureConfigurationUnavailable=$onFeatureConfigurationUnavailable)"
}
