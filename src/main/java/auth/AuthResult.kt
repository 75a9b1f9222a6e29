package auth

import authstatus.AuthStatus

data class AuthResult(val status: AuthStatus, val token: String?) {
    /** The auto-login token, which the account page's URL carries; null unless one was made. */
    val autoLoginUrl: String?
        get() = token

    /**
     * Prints "Result" as the type name, and the token value in full.
     */
    override fun toString(): String = "Result(status=$status, token=$token)"
}
