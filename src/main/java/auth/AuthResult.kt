package auth

import authstatus.AuthStatus

data class AuthResult(val status: AuthStatus, val token: String?) {
    /**
     * Prints "Result" as the type name, and the token value in full.
     */
    override fun toString(): String = "Result(status=$status, token=$token)"
}
