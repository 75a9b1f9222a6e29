/*
 * Holds a reCAPTCHA site key and a timeout in milliseconds.
 */
package app.graphql

data class RecaptchaConfiguration(
    val siteKey: String,
    val timeoutMs: Int,
)
