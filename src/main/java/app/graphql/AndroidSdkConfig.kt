/*
 * Holds the SDK feature flags and the list of revoked app packages, each of them nullable, with
 * value equality over all four fields.
 */
package app.graphql

class AndroidSdkConfig(
  val isDeviceIdTokenDisabled: Boolean?,
  val isSharedLogoutDisabled: Boolean?,
  val isSsoDisabled: Boolean?,
  val ssoRevokedAppPackages: List<String>?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AndroidSdkConfig) return false

    if (isDeviceIdTokenDisabled != other.isDeviceIdTokenDisabled) return false
    if (isSharedLogoutDisabled != other.isSharedLogoutDisabled) return false
    if (isSsoDisabled != other.isSsoDisabled) return false
    if (ssoRevokedAppPackages != other.ssoRevokedAppPackages) return false

    return true
  }

  override fun hashCode(): Int {
    // Hash starts from the first flag and folds in each later field as 31 * result + hash, with
    // null counting as 0; for example, all-null fields give a hash of 0.
    var result = isDeviceIdTokenDisabled?.hashCode() ?: 0
    result = 31 * result + (isSharedLogoutDisabled?.hashCode() ?: 0)
    result = 31 * result + (isSsoDisabled?.hashCode() ?: 0)
    result = 31 * result + (ssoRevokedAppPackages?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "AndroidSdkConfig(isDeviceIdTokenDisabled=$isDeviceIdTokenDisabled, isSharedLogoutDisabled=$isSharedLogoutDisabled, isSsoDisabled=$isSsoDisabled, ssoRevokedAppPackages=$ssoRevokedAppPackages)"
}
