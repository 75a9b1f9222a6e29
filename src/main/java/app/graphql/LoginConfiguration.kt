/*
 * Holds login settings: a required flow key plus recaptcha, login-id and password rules, each of
 * which may be null.
 */
package app.graphql

data class LoginConfiguration(
	val flowKey: String,
	val recaptchaConfiguration: RecaptchaConfiguration?,
	val userLoginId: UserLoginIdRules?,
	val password: PasswordRules?
) {
	override fun toString() = "NgpLoginConfiguration(flowKey=$flowKey, recaptchaConfiguration=$recaptchaConfiguration, userLoginId=$userLoginId, password=$password)"
}
