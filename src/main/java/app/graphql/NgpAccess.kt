/*
 * Holds an optional token expiry epoch, an optional renewed access token and required limits, and
 * compares and hashes over all three fields.
 */
package app.graphql

class NgpAccess(
  val ngpTokenExpirationEpoch: kotlin.Double?,
  val renewedAccessToken: AccessToken?,
  val limits: PrivacyEntry
) {
  override fun toString(): String = buildString {
    // The text form uses the name OnNGPAccess, not the class name.
    append("OnNGPAccess(")
    append("ngpTokenExpirationEpoch=")
    append(ngpTokenExpirationEpoch)
    append(", ")
    append("renewedAccessToken=")
    append(renewedAccessToken)
    append(", ")
    append("limits=")
    append(limits)
    append(")")
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpAccess) return false
    return ngpTokenExpirationEpoch == other.ngpTokenExpirationEpoch &&
        renewedAccessToken == other.renewedAccessToken && limits == other.limits
  }

  override fun hashCode(): Int {
    // A null expiry or token adds 0; for example, when both are null the result is 0, then 0, then
    // limits.hashCode(), which is just the limits hash.
    var result = ngpTokenExpirationEpoch?.hashCode() ?: 0
    result = result * 31 + (renewedAccessToken?.hashCode() ?: 0)
    result = result * 31 + limits.hashCode()
    return result
  }
}
