/*
 * Holds a login failure's cause, an optional localized message and the GraphQL type name, with a
 * fixed debug label.
 */
package app.graphql

import app.artwork2.LoginCause

data class LoginFailure(val cause: LoginCause, val message: LocalizedDescription?, val __typename: String) {
    override fun toString(): String = "OnLoginFailure(cause=$cause, message=$message, __typename=${__typename})"
}
