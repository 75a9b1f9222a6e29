/*
 * Holds a numeric status code and an optional message that may be null.
 */
package app.deeplink

data class Network(val statusCode: Int, val message: String?)
