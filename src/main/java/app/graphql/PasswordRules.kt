/*
 * Password length bounds and a validation pattern, where any of the three values may be null.
 */
package app.graphql

data class PasswordRules(
  val minLength: Int?,
  val maxLength: Int?,
  val validationPattern: String?
) {
  override fun toString(): String =
    "Password(minLength=$minLength, maxLength=$maxLength, validationPattern=$validationPattern)"
}
