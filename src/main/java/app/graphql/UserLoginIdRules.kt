/*
 * Holds optional minimum and maximum lengths and a validation pattern for login ids, and any of
 * the three may be null.
 */
package app.graphql

data class UserLoginIdRules(
    val minLength: Int?,
    val maxLength: Int?,
    val validationPattern: String?
) {
    override fun toString(): String =
        "UserLoginId(minLength=$minLength, maxLength=$maxLength, validationPattern=$validationPattern)"
}
