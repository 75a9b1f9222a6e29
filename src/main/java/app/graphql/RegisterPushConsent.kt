/*
 * Holds an optional list of SuccessInfo entries, any of which may be null; equality and hash
 * follow the list.
 */
package app.graphql

class RegisterPushConsent(
  val infos: List<SuccessInfo?>?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RegisterPushConsent) return false

    if (infos != other.infos) return false

    return true
  }

  override fun hashCode(): Int = infos?.hashCode() ?: 0

  override fun toString(): String = "RegisterPushConsent(infos=$infos)"
}
