/*
 * Wraps a single token string as an immutable value with structural equality.
 */
package app.graphql

data class AccessToken(val token: String)
