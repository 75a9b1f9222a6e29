/*
 * Value holder pairing an access-denied action with an optional localized message, with equality,
 * hashing and a text form over both fields.
 */
package app.graphql

class AccessDeniedError(
  val action: app.artwork2.AccessDeniedAction,
  val localizedString: LocalizedString?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AccessDeniedError) return false

    // Action is compared by reference, not by equals, so only the very same action instance
    // matches.
    if (action !== other.action) return false
    if (localizedString != other.localizedString) return false

    return true
  }

  override fun hashCode(): Int {
    var result = action.hashCode()
    result = 31 * result + (localizedString?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String = "OnNGPAccessDeniedError(action=$action, localizedString=$localizedString)"
}
